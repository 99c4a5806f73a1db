/*
 * Base for rooms that use Agora's RtcEngine. It keeps the current client role and one cached
 * renderer SurfaceView per uid, and wraps engine calls for joining, switching roles and muting.
 * Engine callbacks for remote users joining or going offline are moved to the main thread and
 * handed to the subclass hooks. Each engine call goes through rtcEngine(), and the safe call skips
 * the action when that returns null. destroy() switches back to audience and leaves the channel.
 */
package com.fenlavia.moyan.ui.activity.room

import android.view.SurfaceView
import android.view.ViewGroup
import com.fenlavia.moyan.bean.videotalk.InvitationAcceptedInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.loge
import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import org.greenrobot.eventbus.EventBus

/**
 * 使用声网音视频的房间基类: 角色、加入频道、本地/远端画面、麦克风与声音开关。
 * 远端主播进出频道交给子类 addRemoteUser / removeRemoteUser（主线程）。
 */
abstract class RoomRTCActivity : BaseRoomActivity() {

    /** 当前角色: Constants.CLIENT_ROLE_BROADCASTER 或 CLIENT_ROLE_AUDIENCE */
    internal var mRole = Constants.CLIENT_ROLE_AUDIENCE

    /** 每个用户一个画面，移除时取回同一个 */
    private val mVideoViews = HashMap<Int, SurfaceView>()

    abstract fun addRemoteUser(uid: Int)

    abstract fun removeRemoteUser(uid: Int)

    fun isBroadcaster(role: Int) = role == Constants.CLIENT_ROLE_BROADCASTER

    /** 初始化声网: 视频参数，开启本地音视频 */
    fun initializeAgoraEngine() {
        // Once the engine is set up, local audio and video are enabled. Sending still depends on
        // the role set by renderLocalUser.
        initRtcVideoConfig(false)
        rtcEngine()?.run {
            enableLocalAudio(true)
            enableLocalVideo(true)
        }
    }

    internal fun joinChannel(data: InvitationAcceptedInfo) {
        // The local user's MMKV id is used as the Agora uid. The code is null when there is no
        // engine; otherwise Agora returns 0 for success and a negative value for an error. It is
        // only logged.
        val code = rtcEngine()?.joinChannel(data.rtcToken, data.rtcChannelId, null, MMKVUtils.userId)
        loge("加入派对频道响应码code=$code")
    }

    /** 用户的画面(本地或远端)，已在别处显示时先取下 */
    fun prepareRtcVideo(uid: Int, isLocal: Boolean): SurfaceView {
        // Reuses the cached view for this uid so a user always gets the same SurfaceView.
        // Detaching it from any old parent lets the caller add it to a new container without an
        // exception.
        val surface = mVideoViews.getOrPut(uid) { RtcEngine.CreateRendererView(applicationContext) }
        (surface.parent as? ViewGroup)?.removeView(surface)
        if (isLocal) {
            rtcEngine()?.setupLocalVideo(VideoCanvas(surface, Constants.RENDER_MODE_HIDDEN, uid))
        } else {
            rtcEngine()?.setupRemoteVideo(VideoCanvas(surface, Constants.RENDER_MODE_HIDDEN, uid))
        }
        return surface
    }

    /** 上麦: 切换为主播并推流，本地画面交给 block */
    fun renderLocalUser(uid: Int, block: (SurfaceView) -> Unit) {
        // mRole is updated along with the engine role, so isBroadcaster(mRole) matches what the
        // engine was told.
        mRole = Constants.CLIENT_ROLE_BROADCASTER
        rtcEngine()?.setClientRole(mRole)
        block(prepareRtcVideo(uid, true))
    }

    /** 停止推流，回到观众 */
    fun stopBroadcast(uid: Int) {
        mRole = Constants.CLIENT_ROLE_AUDIENCE
        rtcEngine()?.setClientRole(mRole)
        // Detaches the local preview after switching back to audience.
        rtcEngine()?.setupLocalVideo(null)
    }

    /** 关闭(true)或打开本地麦克风 */
    fun forbidBroadcast(forbid: Boolean) {
        rtcEngine()?.muteLocalAudioStream(forbid)
    }

    /** 不接收(true)或接收所有远端声音 */
    fun receiveAllVoice(mute: Boolean) {
        rtcEngine()?.muteAllRemoteAudioStreams(mute)
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        // Agora calls these handlers off the main thread, and the subclass hooks touch views, so
        // they are posted to the UI thread.
        runOnUiThread { addRemoteUser(uid) }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        runOnUiThread { removeRemoteUser(uid) }
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        // Posts the connection state and reason to EventBus listeners as event type 61000000.
        EventBus.getDefault().post(RefreshPageEvent(61000000, state, reason.toString()))
    }

    override fun destroy() {
        // The parent's teardown runs first; after it the role is reset to audience and the channel
        // is left.
        super.destroy()
        rtcEngine()?.run {
            setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
            leaveChannel()
        }
    }
}
