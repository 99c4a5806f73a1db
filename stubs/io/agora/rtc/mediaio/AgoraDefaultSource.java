// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc:full-sdk needs native libraries): the engine's own camera
// as a video source; the stand-in has no camera of its own, so it sends no frames.
package io.agora.rtc.mediaio;

public class AgoraDefaultSource implements IVideoSource {
    public boolean onInitialize(IVideoFrameConsumer consumer) { return true; }
    public boolean onStart() { return true; }
    public void onStop() {}
    public void onDispose() {}
}
