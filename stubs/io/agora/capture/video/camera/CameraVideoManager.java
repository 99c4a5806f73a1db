// Stand-in for the Agora video capture module (io.agora.capture, not served). A plain camera device: while
// capturing it makes mid-grey NV21 frames of the set size at the set frame rate on its own thread, passes
// each through the preprocessor, then to VideoModule's consumers, and paints the local preview in the frame's
// grey level (so a brightening preprocessor shows). Without the CAMERA permission it reports a capture error.
package io.agora.capture.video.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import io.agora.capture.framework.modules.channels.VideoModule;
import io.agora.capture.framework.modules.processors.IPreprocessor;

import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CameraVideoManager {
    private static final int FACING_FRONT = 0;
    private final ScheduledExecutorService camera = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "agora-camera");
        t.setDaemon(true);
        return t;
    });
    private final Context context;
    private final IPreprocessor preprocessor;
    private volatile VideoCapture.VideoCaptureStateListener listener;
    private volatile int width = 640, height = 480, facing = FACING_FRONT;
    private int frameRate = 15;
    private volatile View preview;
    private ScheduledFuture<?> capture;
    private boolean firstFrame;
    private byte[] buffer;

    public CameraVideoManager(Context context, IPreprocessor preprocessor) {
        this.context = context.getApplicationContext();
        this.preprocessor = preprocessor;
    }

    public IPreprocessor getPreprocessor() {
        return preprocessor;
    }

    public void setCameraStateListener(VideoCapture.VideoCaptureStateListener listener) {
        this.listener = listener;
    }

    public void setPictureSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    /** The preview is one plain colour, so mirroring it changes nothing. */
    public void setLocalPreviewMirror(int mode) {
    }

    public void setLocalPreview(SurfaceView view) {
        preview = view;
    }

    public void setLocalPreview(TextureView view) {
        preview = view;
    }

    /**
     * Only the rotation stamped on later frames changes (270 for front, 90 for back); unlike the
     * Agora module, no other device camera is opened.
     */
    public void switchCamera() {
        facing = 1 - facing;
    }

    public synchronized void startCapture() {
        if (capture != null) return;
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            VideoCapture.VideoCaptureStateListener l = listener;
            if (l != null) camera.execute(() -> l.onCameraCaptureError(1, "camera permission not granted"));
            return;
        }
        firstFrame = true;
        capture = camera.scheduleAtFixedRate(this::captureFrame, 0, 1000 / Math.max(frameRate, 1), TimeUnit.MILLISECONDS);
    }

    public synchronized void stopCapture() {
        if (capture != null) capture.cancel(false);
        capture = null;
    }

    private void captureFrame() {
        int w = width, h = height;
        if (buffer == null || buffer.length != w * h * 3 / 2) buffer = new byte[w * h * 3 / 2];
        Arrays.fill(buffer, (byte) 0x80);
        VideoCaptureFrame frame = preprocessor.onPreProcessFrame(
                new VideoCaptureFrame(buffer, w, h, facing == FACING_FRONT ? 270 : 90, System.currentTimeMillis()));
        VideoCapture.VideoCaptureStateListener l = listener;
        if (firstFrame && l != null) l.onFirstCapturedFrame(w, h);
        firstFrame = false;
        VideoModule.instance().deliverFrame(frame);
        int grey = frame.image[0] & 0xff;
        View view = preview;
        if (view instanceof TextureView && ((TextureView) view).isAvailable()) {
            Canvas canvas = ((TextureView) view).lockCanvas();
            if (canvas == null) return;
            canvas.drawColor(Color.rgb(grey, grey, grey));
            ((TextureView) view).unlockCanvasAndPost(canvas);
        } else if (view instanceof SurfaceView) {
            SurfaceHolder holder = ((SurfaceView) view).getHolder();
            Surface surface = holder.getSurface();
            Canvas canvas = surface != null && surface.isValid() ? holder.lockCanvas() : null;
            if (canvas == null) return;
            canvas.drawColor(Color.rgb(grey, grey, grey));
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
