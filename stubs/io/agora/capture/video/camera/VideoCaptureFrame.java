// Stand-in for the Agora video capture module (io.agora.capture, not served): one camera frame, NV21.
package io.agora.capture.video.camera;

public class VideoCaptureFrame {
    public final byte[] image;
    public final int width;
    public final int height;
    public final int rotation;
    public final long timestamp;

    public VideoCaptureFrame(byte[] image, int width, int height, int rotation, long timestamp) {
        this.image = image;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestamp = timestamp;
    }
}
