// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc:full-sdk needs native libraries): a custom video source
// set with RtcEngine.setVideoSource.
package io.agora.rtc.mediaio;

public interface IVideoSource {
    boolean onInitialize(IVideoFrameConsumer consumer);
    boolean onStart();
    void onStop();
    void onDispose();
}
