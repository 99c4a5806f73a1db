/*
 * Keeps a voice chat room running in a floating window after its activity closes, and controls the
 * local microphone while that window shows. showFloatWindow asks for the overlay permission, then
 * copies the room's state (channel, room id, RTC role, mute flags) into this singleton, shows the
 * window and finishes the activity. Every microphone method does nothing unless mShowFloat is
 * true. closeFloatWindow leaves the RTC and RTM channels, dismisses the window and, unless the
 * given room id equals the stored one, tells the server the user left.
 */
package com.fenlavia.moyan.utils

import android.Manifest
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.permissionx.guolindev.PermissionX
import com.fenlavia.moyan.App
import com.fenlavia.moyan.bean.voiceroom.VoiceChatRoomInfo
import com.fenlavia.moyan.rtmtutorial.ChatManager
import com.fenlavia.moyan.ui.activity.voice_chat_room.VoiceChatRoomActivity
import io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE
import io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER
import io.agora.rtm.RtmChannel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

object VCRFloatManager {

    /**
     * Kept so closeFloatWindow can leave this channel; it is set back to null after leaving.
     */
    var rtmChannel: RtmChannel? = null

    private var imId: String? = null

    /**
     * Reset to 0 once the leave request finishes or fails.
     */
    private var roomId: Int = 0

    private var currentRtcRole: Int = CLIENT_ROLE_AUDIENCE

    /**
     * Nullable because getMuteStatus hands the value out once and then leaves null; openMike
     * blocks only on true, so null counts as open.
     */
    private var isCloseMike: Boolean? = false

    private var isMuteAll = false

    private var isMuteByAdmin = false

    /**
     * Gate for every microphone method and setter.
     */
    var mShowFloat: Boolean = false

    fun getImId(): String? = imId

    fun getRoomId(): Int = roomId

    /**
     * 关闭悬浮窗
     */
    fun closeFloatWindow(roomId: Int = -1) {
        App.instance.currentRtcScene = -1
        App.instance.rtcEngine()?.leaveChannel()
        if (rtmChannel != null) {
            ChatManager.getInstance().leaveRtmChannel(rtmChannel)
            rtmChannel = null
        }

        // With the default -1, the server leave call runs for any stored room other than -1;
        // passing the stored id, e.g. 5 when 5 is stored, skips the call.
        if (this.roomId != roomId) {
            //传入的房间号与当前房间不同时，调用离开房间接口
            leaveVoiceRoom()
        }

        imId = null
        EasyFloat.dismiss()
        mShowFloat = false
    }

    private fun leaveVoiceRoom() {
        // Runs on GlobalScope, so the request is not tied to any screen; roomId is reset to 0
        // whether the call returns or throws.
        GlobalScope.launch {
            try {
                RxHttp.get("wangsheng-voicechat/voiceChatRoom/leave")
                    .add("roomId", roomId)
                    .toResponse<VoiceChatRoomInfo>()
                    .await()
                this@VCRFloatManager.roomId = 0
            } catch (e: Throwable) {
                this@VCRFloatManager.roomId = 0
                e.printStackTrace()
            }
        }

    }

    /**
     * 语音聊天室关闭麦克风
     */
    fun closeMike() {
        // Both calls are made, so the stream is muted and local audio capture is switched off.
        if (mShowFloat && currentRtcRole == CLIENT_ROLE_BROADCASTER) {
            App.instance.rtcEngine()?.muteLocalAudioStream(true)
            App.instance.rtcEngine()?.enableLocalAudio(false)
        }
    }

    /**
     * 返回显示悬浮窗时记录的关麦状态，读取后置为null
     */
    fun getMuteStatus() = isCloseMike.apply {
        isCloseMike = null
    }

    /**
     * 语音聊天室离开麦位
     */
    fun leaveMike() {
        if (mShowFloat) {
            // Drops to audience and silences the microphone; the stored currentRtcRole is not
            // changed.
            App.instance.rtcEngine()?.setClientRole(CLIENT_ROLE_AUDIENCE)
            App.instance.rtcEngine()?.muteLocalAudioStream(true)
            App.instance.rtcEngine()?.enableLocalAudio(false)
        }
    }

    /**
     * 语音聊天室上麦
     */
    fun openMike() {
        if (!mShowFloat) return
        // All three mute conditions must be off, e.g. lifting mute-all while the admin mute is
        // still set leaves the microphone closed.
        if (!isMuteAll && !isMuteByAdmin && isCloseMike != true) {
            if (currentRtcRole == CLIENT_ROLE_BROADCASTER) {
                App.instance.rtcEngine()?.muteLocalAudioStream(false)
                App.instance.rtcEngine()?.enableLocalAudio(true)
            }
        }
    }

    fun setMuteAll(isMuteAll: Boolean) {
        if (!mShowFloat) return
        // Stored before acting so that openMike reads the new value.
        this.isMuteAll = isMuteAll
        if (isMuteAll) {
            closeMike()
        } else {
            openMike()
        }
    }

    fun setMuteByAdmin(isMuteByAdmin: Boolean) {
        if (!mShowFloat) return
        this.isMuteByAdmin = isMuteByAdmin
        if (isMuteByAdmin) {
            closeMike()
        } else {
            openMike()
        }
    }

    /**
     * 显示悬浮窗
     */
    fun showFloatWindow(
        activity: FragmentActivity,
        rtmChannel: RtmChannel?,
        roomId: Int,
        imId: String?,
        rtcRole: Int, //当前rtc角色
        isCloseMike: Boolean,//当前麦位禁言状态
        isMuteAll: Boolean,//是否全员禁言
        isMuteByAdmin: Boolean,//自己是否被管理员禁言
        view: View,
    ) {
        // The state is stored only if permission is granted and the activity still has window
        // focus; otherwise nothing changes and the activity stays open.
        PermissionX.init(activity)
            .permissions(Manifest.permission.SYSTEM_ALERT_WINDOW)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "悬浮窗需要您同意以下权限才能正常使用", "同意", "拒绝")
            }
            .request { allGranted, _, _ ->
                if (allGranted && activity.hasWindowFocus()) {
                    this.roomId = roomId
                    this.rtmChannel = rtmChannel
                    this.imId = imId
                    this.currentRtcRole = rtcRole
                    this.isCloseMike = isCloseMike
                    this.isMuteAll = isMuteAll
                    this.isMuteByAdmin = isMuteByAdmin
                    this.mShowFloat = true
                    //点击悬浮窗的回调
                    view.setOnClickListener {
                        //返回语音聊天室
                        VoiceChatRoomActivity.launch(ActivityUtils.getTopActivity(), null, roomId)
                    }
                    // The filter hides the window while VoiceChatRoomActivity is shown; FOREGROUND
                    // shows it only while the app is in front, and the window settles on a
                    // horizontal edge.
                    EasyFloat.with(activity.applicationContext)
                        .setLayout(view)
                        .setFilter(VoiceChatRoomActivity::class.java)
                        .setShowPattern(ShowPattern.FOREGROUND)
                        .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                        .setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
                        .setLayoutChangedGravity(Gravity.END or Gravity.CENTER_VERTICAL)
                        .show()
                    // Finishing the activity leaves the channels joined, with the window as the
                    // way back into the room.
                    activity.finish()
                }
            }
    }

}
