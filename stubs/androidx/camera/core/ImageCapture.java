// Stand-in for CameraX (androidx.camera, only 1.5+ is served, which needs newer AndroidX than the app uses): still capture. takePicture on a bound
// use case writes a plain grey JPEG of the aspect ratio's size (720 x 960 or 720 x 1280) to the output file on
// a worker thread and reports onImageSaved, or onError, through the given executor.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int FLASH_MODE_AUTO = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_INVALID_CAMERA = 4;
    private static final Executor WORKER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "camerax-capture");
        t.setDaemon(true);
        return t;
    });

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);
        void onError(ImageCaptureException exception);
    }

    /** The photo is one plain colour, so a horizontal flip changes nothing. */
    public static final class Metadata {
        private boolean reversedHorizontal;

        public boolean isReversedHorizontal() {
            return reversedHorizontal;
        }

        public void setReversedHorizontal(boolean reversedHorizontal) {
            this.reversedHorizontal = reversedHorizontal;
        }
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            /**
             * The metadata is dropped in this stub, while CameraX keeps it in the built options.
             */
            public Builder setMetadata(Metadata metadata) {
                return this;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    private ImageCapture(int aspectRatio) {
        super(aspectRatio);
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        if (!attached) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null)));
            return;
        }
        WORKER.execute(() -> {
            Bitmap photo = Bitmap.createBitmap(720, aspectRatio == AspectRatio.RATIO_4_3 ? 960 : 1280, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.DKGRAY);
            try (OutputStream out = new FileOutputStream(options.file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                executor.execute(() -> callback.onImageSaved(new OutputFileResults(Uri.fromFile(options.file))));
            } catch (IOException e) {
                executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_FILE_IO, "Failed to write " + options.file, e)));
            }
        });
    }

    public static final class Builder {
        private int aspectRatio = AspectRatio.RATIO_4_3;

        /**
         * Capture and flash modes are ignored in this stub, whereas CameraX applies them to later
         * captures.
         */
        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public Builder setFlashMode(int flashMode) {
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(aspectRatio);
        }
    }
}
