// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc:full-sdk needs native libraries): the engine's callbacks,
// called on the engine thread by the stand-in RtcEngine.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    /**
     * LastmileProbeResult has no fields here, unlike the SDK's, which carries the probe state,
     * round-trip time and the uplink and downlink reports.
     */
    public static class LastmileProbeResult {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {}
    public void onChannelMediaRelayEvent(int code) {}
    public void onChannelMediaRelayStateChanged(int state, int code) {}
    public void onClientRoleChanged(int oldRole, int newRole) {}
    public void onConnectionLost() {}
    public void onConnectionStateChanged(int state, int reason) {}
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {}
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onLastmileProbeResult(LastmileProbeResult result) {}
    public void onLastmileQuality(int quality) {}
    public void onLocalAudioStateChanged(int state, int error) {}
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {}
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {}
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {}
    public void onUserJoined(int uid, int elapsed) {}
    public void onUserMuteAudio(int uid, boolean muted) {}
    public void onUserOffline(int uid, int reason) {}
}
