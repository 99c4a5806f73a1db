/*
 * Fans out callbacks from the Agora RTC engine to any number of RtcEngineEventHandler listeners.
 * An instance is handed to the engine as its event handler, listeners join with addEventHandler
 * and leave with removeEventHandler, and each overridden callback walks the shared list in
 * registration order, passing its arguments on unchanged. Engine callbacks not overridden here
 * fall back to the base class and reach no listener.
 */
package com.fenlavia.moyan.rtmtutorial

import com.fenlavia.moyan.kt.loge

import io.agora.rtc.IRtcEngineEventHandler

import java.util.ArrayList

class RtcEngineEventHandlerProxy : IRtcEngineEventHandler() {
    /**
     * Ordered listener list; membership uses equals, so it holds at most one entry per equal
     * handler. Listeners must not add or remove handlers from inside a callback, because the
     * for-each loops iterate this ArrayList directly and would then throw
     * ConcurrentModificationException.
     */
    private val mEventHandlers: ArrayList<RtcEngineEventHandler> =
        ArrayList<RtcEngineEventHandler>()

    /**
     * Registering the same handler twice is ignored, so it still receives each event once; a new
     * handler is appended and is called after those registered earlier.
     */
    fun addEventHandler(handler: RtcEngineEventHandler) {
        if (!mEventHandlers.contains(handler)) {
            mEventHandlers.add(handler)
        }
    }

    override fun onAudioVolumeIndication(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
        for (handler in mEventHandlers) {
            handler.onAudioVolumeIndication(speakers, totalVolume)
        }
    }

    /**
     * Calls the base implementation before forwarding, as do onChannelMediaRelayStateChanged and
     * onUserMuteAudio; the other overrides skip the base call.
     */
    override fun onChannelMediaRelayEvent(code: Int) {
        super.onChannelMediaRelayEvent(code)
        for (handler in mEventHandlers) {
            handler.onChannelMediaRelayEvent(code)
        }
    }

    override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
        super.onChannelMediaRelayStateChanged(state, code)
        for (handler in mEventHandlers) {
            handler.onChannelMediaRelayStateChanged(state, code)
        }
    }

    override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
        for (handler in mEventHandlers) {
            handler.onClientRoleChanged(oldRole, newRole)
        }
    }

    override fun onConnectionLost() {
        for (handler in mEventHandlers) {
            handler.onConnectionLost()
        }
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        for (handler in mEventHandlers) {
            handler.onConnectionStateChanged(state, reason)
        }
    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        // Logs the event name through loge before any listener sees it.
        loge("onFirstRemoteVideoDecoded")
        for (handler in mEventHandlers) {
            handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed)
        }
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        for (handler in mEventHandlers) {
            handler.onJoinChannelSuccess(channel, uid, elapsed)
        }
    }

    override fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {
        for (handler in mEventHandlers) {
            handler.onLastmileProbeResult(result)
        }
    }

    override fun onLastmileQuality(quality: Int) {
        for (handler in mEventHandlers) {
            handler.onLastmileQuality(quality)
        }
    }

    override fun onLocalAudioStateChanged(state: Int, error: Int) {
        for (handler in mEventHandlers) {
            handler.onLocalAudioStateChanged(state, error)
        }
    }

    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {

        for (handler in mEventHandlers) {
            handler.onNetworkQuality(uid, txQuality, rxQuality)
        }
    }

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        for (handler in mEventHandlers) {
            handler.onRemoteAudioStateChanged(uid, state, reason, elapsed)
        }
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        // Logs state and reason, then forwards all four values, so each remote video state change
        // is logged even when no listener is registered.
        loge("onRemoteVideoStateChangedstate=$state  reason=$reason")
        for (handler in mEventHandlers) {
            handler.onRemoteVideoStateChanged(uid, state, reason, elapsed)
        }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        for (handler in mEventHandlers) {
            handler.onUserJoined(uid, elapsed)
        }
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        super.onUserMuteAudio(uid, muted)
        for (handler in mEventHandlers) {
            handler.onUserMuteAudio(uid, muted)
        }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        for (handler in mEventHandlers) {
            handler.onUserOffline(uid, reason)
        }
    }

    /**
     * Removes the first equal entry; removing a handler that was never registered leaves the list
     * unchanged.
     */
    fun removeEventHandler(handler: RtcEngineEventHandler) {
        if (mEventHandlers.contains(handler)) {
            mEventHandlers.remove(handler)
        }
    }
}
