// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc:full-sdk needs native libraries): takes the frames of a
// custom video source.
package io.agora.rtc.mediaio;

public interface IVideoFrameConsumer {
    void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp);
}
