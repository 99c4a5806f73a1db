package com.fenlavia.moyan.rtmtutorial

import com.fenlavia.moyan.App
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.kt.loge
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage

/**
 * Holds the app's Agora RTM client (created with the app id stored at login) and the hall channel
 * (MMKVUtils.rtmChannel). Channel messages are handed to the client listener like peer messages.
 */
class ChatManager private constructor() {

    var rtmClient: RtmClient? = null
        private set

    /** The hall channel, created with the client. */
    var rtmChannel: RtmChannel? = null
        private set

    private var clientListener: RtmClientListener? = null

    private val channelListener = object : RtmChannelListener {
        override fun onMemberCountUpdated(memberCount: Int) {}
        override fun onMessageReceived(message: RtmMessage?, fromMember: RtmChannelMember?) {
            clientListener?.onMessageReceived(message, fromMember?.userId)
        }
        override fun onMemberJoined(member: RtmChannelMember?) {}
        override fun onMemberLeft(member: RtmChannelMember?) {}
    }

    fun init(listener: RtmClientListener): RtmClient? {
        clientListener = listener
        rtmClient = try {
            RtmClient.createInstance(App.context, MMKVUtils.agoraAppId, listener)
        } catch (e: Exception) {
            loge("RTM初始化失败=${e.message}")
            null
        }
        rtmChannel = createRtmChannel(MMKVUtils.rtmChannel)
        return rtmClient
    }

    /** A channel of the client; null when there is no client yet (noClient runs then) or no id. */
    fun createRtmChannel(channelId: String?, noClient: () -> Unit = {}): RtmChannel? {
        val client = rtmClient ?: return null.also { noClient() }
        return client.createChannel(channelId, channelListener)
    }

    fun joinRtmChannel(channel: RtmChannel?, callBack: (Boolean) -> Unit = {}) {
        if (channel == null) return callBack(false)
        channel.join(object : ResultCallback<Void> {
            override fun onSuccess(responseInfo: Void?) = callBack(true)
            override fun onFailure(errorInfo: ErrorInfo?) {
                loge("RTM频道加入失败=${errorInfo?.errorDescription}")
                // 6 JOIN_CHANNEL_ERR_ALREADY_JOINED: still in the channel (the main screen opened again)
                callBack(errorInfo?.errorCode == 6)
            }
        })
    }

    fun leaveRtmChannel(channel: RtmChannel?) {
        channel?.leave(null)
    }

    fun logout() {
        rtmChannel?.leave(null)
        rtmChannel?.release()
        rtmClient?.logout(null)
        rtmClient?.release()
        rtmClient = null
        rtmChannel = null
    }

    companion object {
        private val chatManager by lazy { ChatManager() }

        @JvmStatic
        fun getInstance() = chatManager
    }
}
