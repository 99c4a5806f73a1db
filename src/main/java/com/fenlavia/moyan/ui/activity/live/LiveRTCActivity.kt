/*
 * Adapts the Agora RTC engine callbacks inherited from BaseLiveActivity into a few abstract UI
 * hooks that a concrete live-room screen implements. Connection, remote-video and user events are
 * logged, then moved onto the UI thread and turned into onAnchorLiveOperation, onUserJoined,
 * onJoinChannelSuccess or removeRemoteUser calls. Helper methods handle the channel and rendering:
 * initialize local media, join with an invitation token, switch the mic and camera, bind views,
 * and leave. mRole is set by subclasses and applied when local video is rendered.
 */
package com.fenlavia.moyan.ui.activity.live

import android.view.SurfaceView
import android.widget.FrameLayout
import com.fenlavia.moyan.bean.videotalk.InvitationAcceptedInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.isAnchor
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.kt.showCenterToast
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import org.greenrobot.eventbus.EventBus

abstract class LiveRTCActivity : BaseLiveActivity() {

    //mRole //1:anchor  2:play

    internal var mRole = 1

    /**
     * Only logs each relay event code; codes outside 0 to 11 fall through silently.
     */
    override fun onChannelMediaRelayEvent(code: Int) {
        super.onChannelMediaRelayEvent(code)


        when (code) {
            0 -> loge("网络中断导致用户与服务器连接断开")
            1 -> loge("用户与服务器建立连接")
            2 -> loge("用户已加入源频道")
            3 -> loge("用户已加入目标频道")
            4 -> loge("SDK 开始向目标频道发送数据包")
            5 -> loge("服务器收到了源频道发送的视频流")
            6 -> loge("服务器收到了源频道发送的音频流")
            7 -> loge("目标频道已更新")
            8 -> loge("内部原因导致目标频道更新失败")
            9 -> loge("目标频道未发生改变，即目标频道更新失败")
            10 -> loge("目标频道名为 NULL")
            11 -> loge("视频属性已发送至服务器")
        }
    }

    /**
     * Only state 3 logs the accompanying error code; the other states ignore code.
     */
    override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
        super.onChannelMediaRelayStateChanged(state, code)
        when (state) {
            0 -> loge("SDK 正在初始化")
            1 -> loge("SDK 尝试跨频道")
            2 -> loge("源频道主播成功加入目标频道")
            3 -> {
                loge("跨频道发生异常:code=$code")
            }
        }
    }

    /**
     * Reports on uid 0, the same uid the connection-state handler uses for channel-wide changes.
     */
    override fun onConnectionLost() {
        loge("网络连接中断，且 SDK 无法在 10 秒内连接服务器回调")
        runOnUiThread {
            onAnchorLiveOperation(0, false, "当前网络状态差，请检查网络")
        }
    }

    /**
     * SDK 与服务器的连接状态，改变的回调
     */
    override fun onConnectionStateChanged(state: Int, reason: Int) {
        // The event is posted before the UI-thread switch, so subscribers receive it on the
        // callback thread.
        loge("onConnectionStateChanged state=${state}  reason=${reason}")
        EventBus.getDefault().post(RefreshPageEvent(61000000,state,reason.toString()))
        runOnUiThread {
            // state and reason are Agora connection state and change-reason codes
            when (state) {
                1 -> {
                    // Reason 5 is excluded, so this state only raises the network warning for
                    // other reasons.
                    if (reason != 5) {
                        onAnchorLiveOperation(0, false, "当前网络状态差，请检查网络")
                    }
                }
                3 -> {
                    onAnchorLiveOperation(0, true)
                }
                5 -> {
                    when (reason) {
                        // Reasons 2, 13 and 14 share the warning; reason 3 instead hands off to
                        // bannedByServer, and other reasons do nothing.
                        2, 14, 13 -> {
                            onAnchorLiveOperation(0, false, "当前网络状态差，请检查网络")
                        }
                        3 -> {
                            bannedByServer()
                        }
                    }
                }
            }
        }
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        runOnUiThread {
            onJoinChannelSuccess(uid)
        }
    }

    /**
     * 该回调描述远端视频状态发生改变。
     */
    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed)

        //      接收远端视频活动事件回调:更新UI
        loge("onRemoteVideoStateChanged reason=${reason}  state=${state}")
        runOnUiThread {
            // This check runs for every reason. For example, state 2 with reason 6 calls
            // onAnchorLiveOperation(uid, true) twice, and state 2 with reason 5 calls it with true
            // and then false.
            if (state == 2) {
                //开始接收远端视频流，也就是重连之后也会执行这里
                onAnchorLiveOperation(uid, true)
            }
            when (reason) {
                5 -> {
                    loge("远端用户停止发送视频流或远端用户禁用视频模块 uid=${uid}")
                    onAnchorLiveOperation(uid, false)
                }
                6 -> {
                    loge("远端用户恢复发送视频流或远端用户启用视频模块 uid=${uid}")
                    onAnchorLiveOperation(uid, true)
                }
                0 -> {
                    if (state == 2) {
                        //开始接收远端视频流
                        onAnchorLiveOperation(uid, true)
                    }
                }

            }
        }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        loge("onUserJoined：userId=$uid" + "用户加入频道")
        runOnUiThread {
            onUserJoined(uid)
        }
    }


    override fun onUserOffline(uid: Int, reason: Int) {
        loge("onUserOffline：userId=" + uid + "  redson=" + reason)
        runOnUiThread {
            // Only viewers react to reason 1 by marking the broadcaster's video closed;
            // removeRemoteUser runs for every reason.
            if (reason == 1 && !mLiveInfo.isAnchor()) {
                onAnchorLiveOperation(uid, false)
            }
            removeRemoteUser(uid)
        }
    }

    abstract fun onAnchorLiveOperation(uid: Int, isOpen: Boolean, content: String = "")

    abstract fun removeRemoteUser(uid: Int)

    abstract fun onUserJoined(uid: Int)

    abstract fun onJoinChannelSuccess(uid: Int)

    /**
     * Empty by default, so a ban does nothing unless a subclass overrides this.
     */
    open fun bannedByServer() {

    }

    /***
     * 初始化 Agora SDK
     */
    open fun initializeAgoraEngine() {
        // Video config is applied before local audio and video are enabled; both enable calls are
        // skipped if no engine exists.
        this@LiveRTCActivity.initRtcVideoConfig(false)
        rtcEngine()?.let {
            it.enableLocalAudio(true)   //启动本地音频
            it.enableLocalVideo(true)
        }
    }

    /**
     * 用于加入 RTC 或直播频道邀请
     */
    internal fun joinChannel(data: InvitationAcceptedInfo, callback: (Boolean) -> Unit = {}) {
        // The local uid comes from MMKVUtils.userId, so the channel identity matches the stored
        // user.
        val code = rtcEngine()?.joinChannel(
            data.rtcToken,
            data.rtcChannelId,
            null,
            MMKVUtils.userId
        )
        loge("加入直播频道响应码code=$code")
        // Only the listed codes reach callback. A null result, when there is no engine, or any
        // other code leaves callback uncalled.
        when (code) {
            0 -> {
                callback(true)
            }
            -2 -> {
                loge("加入直播间频道失败,参数无效")
                showCenterToast("加入直播间失败，请勿频繁操作")
                callback(false)
            }
            -3 -> {
                loge("加入直播间频道失败,初始化失败")
                showCenterToast("加入直播间失败，请勿频繁操作")
                callback(false)
            }
            -5 -> {
                loge("加入直播间频道失败,调用被拒绝")
                showCenterToast("加入直播间失败，请勿频繁操作")
                callback(false)
            }
            -7 -> {
                loge("加入直播间频道失败,直播间尚未初始化")
                showCenterToast("加入直播间失败，请勿频繁操作")
                callback(false)
            }

        }

    }



    open fun leaveChannel() {
        rtcEngine()?.let {
            // Switches to role 2 (play, per the mRole note) before leaving.
            it.setClientRole(2)
            it.leaveChannel()
        }
    }

    open fun openLive(isOpen: Boolean) {
        // Camera and microphone are always switched together, so there is no video-only or
        // audio-only state.
        rtcEngine()?.enableLocalVideo(isOpen) //如果选择 false, SDK 对本地设备的摄像头不会开启
        rtcEngine()?.enableLocalAudio(isOpen)  //true-上麦  false-下麦
    }


    /**
     * 用于设置本地显示和远程视频显示，渲染初始化
     */
    open fun prepareRtcVideo(uid: Int, isLocal: Boolean, container: FrameLayout?): SurfaceView {
        //SurfaceView用于绘制UI界面的,类似Canvas,是View的子类
        val surface: SurfaceView = if (isLocal) {
            SurfaceView(applicationContext)
        } else {   //云端加载目标用户视频设置的view
            RtcEngine.CreateRendererView(applicationContext)
        }

        // Clears the container first, so it holds only the new surface; -1 by -1 fills the
        // container in both directions.
        container?.removeAllViews()
        container?.addView(surface, FrameLayout.LayoutParams(-1, -1))
        // Only remote surfaces are bound to a uid here; the local branch just creates and attaches
        // a plain SurfaceView.
        if (!isLocal) {
            //设置远程视频
            rtcEngine()?.setupRemoteVideo(VideoCanvas(surface, 1, uid))
        }
        return surface
    }

    /**
     * 删除渲染视图
     */
    open fun removeRtcVideo(uid: Int, local: Boolean) {
        // Local removal unbinds the single local canvas; remote removal binds a null view for that
        // uid.
        if (local) {
            rtcEngine()?.setupLocalVideo(null)
        } else {
            rtcEngine()?.setupRemoteVideo(VideoCanvas(null, 1, uid))
        }
    }

    /**
     * 直播用的本地视频，设置
     */
    open fun renderLocalUser(uid: Int, container: FrameLayout): SurfaceView {
        // Local user
        rtcEngine()?.setClientRole(mRole)
        // Applies mRole before the local surface is prepared.
        return prepareRtcVideo(uid, true, container)
    }

}
