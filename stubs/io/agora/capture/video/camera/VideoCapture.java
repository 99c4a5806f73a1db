// Stand-in for the Agora video capture module (io.agora.capture, not served): the camera's state events.
package io.agora.capture.video.camera;

public abstract class VideoCapture {
    public interface VideoCaptureStateListener {
        void onFirstCapturedFrame(int width, int height);
        void onCameraCaptureError(int error, String message);
    }
}
