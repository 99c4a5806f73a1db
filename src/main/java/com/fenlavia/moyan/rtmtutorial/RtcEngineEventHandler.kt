/*
 * Declares Agora RTC engine callbacks as an interface whose methods all have empty default bodies,
 * so an implementer overrides only the events it needs and registers itself with
 * RtcEngineEventHandlerProxy to receive them.
 */
package com.fenlavia.moyan.rtmtutorial

import io.agora.rtc.IRtcEngineEventHandler

/**音视频回调 **/
interface RtcEngineEventHandler {
    /**
     * Parameters match the engine's own callbacks one to one; nullable values such as speakers,
     * channel and result arrive unchecked, so implementations must handle null themselves.
     */
    fun onAudioVolumeIndication(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {}
    fun onChannelMediaRelayEvent(code: Int) {}
    fun onChannelMediaRelayStateChanged(state: Int, code: Int) {}
    fun onClientRoleChanged(oldRole: Int, newRole: Int) {}
    fun onConnectionLost() {}
    fun onConnectionStateChanged(state: Int, reason: Int) {}
    fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {}
    fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {}
    fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {}
    fun onLastmileQuality(quality: Int) {}
    fun onLocalAudioStateChanged(state: Int, error: Int) {}
    fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {}
    fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}
    fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}
    fun onUserJoined(uid: Int, elapsed: Int) {}
    fun onUserMuteAudio(uid: Int, muted: Boolean) {}
    fun onUserOffline(uid: Int, reason: Int) {}
}
