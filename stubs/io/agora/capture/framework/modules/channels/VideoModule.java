// Stand-in for the Agora video capture module (io.agora.capture, not served): the process-wide camera
// channel; consumers connected to it get every processed frame of whichever CameraVideoManager captures.
package io.agora.capture.framework.modules.channels;

import io.agora.capture.framework.modules.consumers.IVideoConsumer;
import io.agora.capture.video.camera.VideoCaptureFrame;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoModule {
    private static final VideoModule INSTANCE = new VideoModule();
    private final List<IVideoConsumer> consumers = new CopyOnWriteArrayList<>();

    public static VideoModule instance() {
        return INSTANCE;
    }

    public void connectConsumer(IVideoConsumer consumer) {
        if (!consumers.contains(consumer)) consumers.add(consumer);
    }

    public void disconnectConsumer(IVideoConsumer consumer) {
        consumers.remove(consumer);
    }

    /** Hands a captured, processed frame to the connected consumers. */
    public void deliverFrame(VideoCaptureFrame frame) {
        for (IVideoConsumer consumer : consumers) consumer.onConsumeFrame(frame);
    }
}
