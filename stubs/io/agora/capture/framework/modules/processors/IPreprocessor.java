// Stand-in for the Agora video capture module (io.agora.capture, not served): works on each captured frame before it is shown and sent.
package io.agora.capture.framework.modules.processors;

import io.agora.capture.video.camera.VideoCaptureFrame;

public interface IPreprocessor {
    VideoCaptureFrame onPreProcessFrame(VideoCaptureFrame frame);
}
