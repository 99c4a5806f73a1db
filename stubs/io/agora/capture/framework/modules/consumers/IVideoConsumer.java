// Stand-in for the Agora video capture module (io.agora.capture, not served): takes the processed frames of the camera.
package io.agora.capture.framework.modules.consumers;

import io.agora.capture.video.camera.VideoCaptureFrame;

public interface IVideoConsumer {
    void onConsumeFrame(VideoCaptureFrame frame);
}
