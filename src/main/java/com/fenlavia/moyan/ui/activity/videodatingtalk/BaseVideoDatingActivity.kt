/*
 * Base screen for one-to-one video calls over an RTM call invitation and an RTC media channel. RTM
 * invitation callbacks are passed to the view model keyed by calleeSecret, and the accept paths
 * call joinChannel with the returned tokens. setupRemoteVideo attaches the peer's stream, and
 * showButtons switches the UI between the ringing countdown and the talk timer. Every hang-up path
 * goes through endCall, which uses mRemoteUid == -1 as a "call already ended" flag so it runs at
 * most once, then exitRoom refuses, cancels or simply leaves based on mVideoTalking and mIsCallee.
 */
package com.fenlavia.moyan.ui.activity.videodatingtalk

import android.annotation.SuppressLint
import android.graphics.PixelFormat
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseBeautyActivity
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.TalkRecordInfo
import com.fenlavia.moyan.bean.videotalk.InvitationAcceptedInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityVideoTalkBinding
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.kt.handleLink
import com.fenlavia.moyan.kt.isGirl
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.kt.sendRtmNotice
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.listener.BaseResultCallback
import com.fenlavia.moyan.listener.TextureVideoViewOutlineProvider
import com.fenlavia.moyan.rtmtutorial.ChatManager
import com.fenlavia.moyan.rtmtutorial.RtmCallEventHandler
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.viewmodel.VideoDatingTalkViewModel
import com.fenlavia.moyan.utils.MediaPlayerHelper
import com.fenlavia.moyan.utils.SoundPoolUtil
import com.fenlavia.moyan.utils.TimeUtil
import com.klinker.android.link_builder.applyLinks
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import io.agora.rtc.RtcEngine
import io.agora.rtc.internal.LastmileProbeConfig
import io.agora.rtc.video.VideoCanvas
import io.agora.rtm.ErrorInfo
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.ResultCallback
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseVideoDatingActivity : BaseBeautyActivity<VideoDatingTalkViewModel>(),
    View.OnClickListener, RtmCallEventHandler {

    val binding: ActivityVideoTalkBinding by binding()

    /**
     * 对方id
     */
    internal var toUserId = 0

    /**
     * rtm 对方id
     */
    internal var calleeSecret = ""

    /**
     * 用户信息
     */
    internal var mUserInfo: UserBasic? = null

    /**
     * 是否为被呼叫方
     */
    internal var mIsCallee = false

    /**
     * Elapsed talk time in milliseconds, written by the count-up timer in showButtons(true) and
     * reported to the view model and in the talk record message when the call ends; it stays 0 if
     * the call never connected.
     */
    private var mTalkDuration = 0L

    /**
     * Holds whichever timer showButtons started last (ringing countdown or talk timer);
     * setupRemoteVideo and exitRoom dispose it.
     */
    internal var mDisposable: Disposable? = null

    /**
     * 本地视频视图
     */
    internal var mLocalView: SurfaceView? = null
    internal var mRemoteView: SurfaceView? = null

    /**
     * Starts at 0 and is set to -1 by endCall; any value other than -1 lets endCall run, so
     * hanging up before the peer joins still works.
     */
    open var mRemoteUid = 0

    /**
     * 是否正在视频通话
     */
    internal var mVideoTalking = false

    /**
     * 视频通话中禁言
     */
    internal var mMutedVideo = false

    internal var mRtmToken = ""

    /**
     * 检测网络质量
     */
    private fun checkVideoTalkNetStatus() {
        // Probes both uplink and downlink against an expected 5000 kbps each way; it runs only
        // after a successful channel join, and nothing happens if rtcEngine() returns null.
        val config = LastmileProbeConfig()
        // The SDK checks the uplink network quality only when this parameter is set to true.
        config.probeUplink = true
        // The SDK checks the downlink network quality only when this parameter is set to true.
        config.probeDownlink = true
        config.expectedUplinkBitrate = 5000 // The expected uplink bitrate (kbps).
        config.expectedDownlinkBitrate = 5000 // The expected downlink bitrate (kbps).
        rtcEngine()?.startLastmileProbeTest(config)
    }

    private fun finishActivity(){
        // Cleared before finish so later code that reads mVideoTalking no longer treats the call
        // as in progress.
        mVideoTalking = false
        finish()
    }

    private fun exitRoom() {
        // Stops the active timer and any ringing sound or vibration before the invitation is
        // resolved, so nothing keeps ticking or playing after the screen closes.
        mDisposable?.dispose()
        MediaPlayerHelper.getInstance().release()
        SoundPoolUtil.Instance.cancel()

        // Chooses how to leave: a callee who never connected refuses the stored remote invitation,
        // a caller who never connected cancels the stored local invitation, and a call that is
        // already talking just finishes.
        when {
            //被叫方未接通 拒绝邀请
            !mVideoTalking && mIsCallee -> {
                ChatManager.getInstance().rtmClient?.rtmCallManager?.refuseRemoteInvitation(
                    App.instance.getRemoteInvitation(),
                    BaseResultCallback()
                )
                finishActivity()
            }
            //主叫方未接通 取消邀请
            !mVideoTalking
                    && !mIsCallee -> {
                ChatManager.getInstance().rtmClient?.rtmCallManager?.cancelLocalInvitation(
                    App.instance.getLocalInvitation(),
                    BaseResultCallback()
                )
                finishActivity()
            }
            else -> {
                //通话中退出
                finishActivity()
            }
        }
    }

    /**
     * 本地视频预览
     */
    open fun previewLocalVideo() {
        // Creates the local preview surface with rounded corners (8 dp outline) and sets it to
        // draw on top so it stays visible above the full-screen remote view.
        mLocalView = SurfaceView(this)
        mLocalView?.holder?.setFormat(PixelFormat.TRANSLUCENT)
        mLocalView?.outlineProvider = TextureVideoViewOutlineProvider(SizeUtils.dp2px(8f))
        mLocalView?.clipToOutline = true
        mLocalView?.setZOrderOnTop(true)
        mLocalView?.setZOrderMediaOverlay(true)

        //本地小窗口呈现设置
        val width = ScreenUtils.getAppScreenWidth() / 4
        // Sizes the small local window to a quarter of the app screen each way, for example
        // 1080×2340 gives 270×585 px.
        val height = ScreenUtils.getAppScreenHeight() / 4
        binding.localVideoViewContainer.layoutParams?.width = width
        binding.localVideoViewContainer.layoutParams?.height = height
        // The double-bang is safe here because mLocalView was assigned a few lines above on the
        // same thread.
        binding.localVideoViewContainer.addView(mLocalView!!, FrameLayout.LayoutParams(-1, -1))

        //初始化视频美颜模块
        initVideoModule(binding.videoTalkFaceUiView, mLocalView!!)

        //开启音视频采集和预览
        rtcEngine()?.let {
            //初始化RTC 音视频配置
            initRtcVideoConfig()
            //启动音频采集和播放
            it.enableLocalAudio(true)
            //启动视频采集和渲染
            it.enableLocalVideo(true)
        }
    }

    /**
     * Also sets the notice text by the local user's gender and links the highlighted phrase; true
     * shows the in-call state and false shows the waiting state.
     */
    @SuppressLint("SetTextI18n")
    internal fun showButtons(show: Boolean) {
        binding.tvMoyanWarning.text =
            if (isGirl(LitePalUtils.getUserDao().gender)) resources.getString(R.string.txt_moyan_notice_female) else resources.getString(
                R.string.txt_moyan_notice_male
            )
        binding.tvMoyanWarning.applyLinks(handleLink("陌颜通知", R.color.color_FDE663))
        if (show) {
            setGone(binding.tvMoyanWarning, false)
            // Count-up talk timer: each tick value is seconds elapsed, so tick 90 sets
            // mTalkDuration to 90000 ms; at tick 15 the notice is hidden unless video is muted.
            mDisposable = countDown(
                second = 0L,
                isCountDown = false,
                callBack = { it: Long ->
                    //15秒后 提示警告文字消失
                    if (it == 15L && !mMutedVideo) {
                        setGone(binding.tvMoyanWarning, true)
                    }
                    mTalkDuration = it * 1000
                    binding.tvVideoTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    binding.tvVideoTime.text = TimeUtil.getTimeSmartFormat(mTalkDuration)
                })
            binding.tvVideoTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.tvCallTitle.text = "正在与${mUserInfo?.name}视频通话"
            setGone(binding.clTalkUserContainer, true)
            setGone(binding.ivVideoMask, true)
        } else {
            // Waiting timer: the tick value is shown as seconds left. At 35 a caller sees a
            // no-answer tip that does not end the call (the system-call subclass skips it), and on
            // completion the call ends without the chat message or RTM notice.
            mDisposable = countDown(
                second = 60,
                isCountDown = true,
                callBack = {
                    binding.tvVideoTime.text = "${it}s后未接将后自动挂断"
                    if (it == 35L && !mIsCallee) {
                        when (this) {
                            is VideoDatingSysTalkActivity -> {}
                            else -> showTipMessage("对方无应答", false)
                        }
                    }
                },
                callCompleteBack = {
                    showTipMessage("呼叫超时", true, false, false)
                })
            setGone(binding.clTalkUserContainer, false)
        }
        // The gift, beauty, operation and quality views are only shown during a connected call.
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.llSendGiftContainer.visibility = visibility
        binding.llBeautyView.visibility = visibility
        binding.llVideoOperationContainer.visibility = visibility
        binding.tvVideoQuality.visibility = visibility
    }

    fun handleCallee() {
        //被叫方震动提示 显示接听按钮
        SoundPoolUtil.Instance.vibrate()
        setGone(binding.llAcceptCallContainer, false)
    }

    fun handleCaller() {
        //主叫方隐藏接听按钮
        setGone(binding.llAcceptCallContainer, true)
    }

    /**
     * Posts to the UI thread so RTM and timer callbacks can call it; when end is true the same
     * text becomes the hang-up toast and record text.
     */
    internal fun showTipMessage(content: String, end: Boolean = true, sendMsg: Boolean = true,
                                sendRtm: Boolean = true) {
        runOnUiThread {
            setGone(binding.tvVideoQuality, false)
            binding.tvVideoQuality.text = content
            if (end) endCall(text = content, sendMsg = sendMsg, sendRtm = sendRtm)
        }
    }

    internal fun acceptRemoteInvitation() {
        showLoading()
        // Accepts only if a remote invitation is stored; success hides loading and shows the
        // connecting text, and failure shows and logs the SDK error description.
        App.instance.getRemoteInvitation()?.let {
            ChatManager.getInstance().rtmClient?.rtmCallManager?.acceptRemoteInvitation(it,
                object : ResultCallback<Void?> {
                    override fun onSuccess(void: Void?) {
                        runOnUiThread {
                            hideLoading()
                            binding.tvVideoQuality.text = "视频连接中..."
                        }
                    }

                    override fun onFailure(errorInfo: ErrorInfo?) {
                        runOnUiThread {
                            hideLoading()
                            showCenterToast("接听失败:${errorInfo?.errorDescription}")
                            loge("接听失败=${errorInfo?.errorDescription}")
                        }
                    }
                })
        }
    }

    /**
     * initiative marks a hang-up by this user; it decides which view model report gets the
     * duration and is passed to the RTM notice and the talk record.
     */
    internal fun endCall(initiative: Boolean = false, text: String = "已挂断", sendMsg: Boolean = true,
                         sendRtm: Boolean = true) {
        if (mRemoteUid != -1) {
            // Must run before mRemoteUid is set to -1, because the RTM notice is addressed to
            // mRemoteUid.
            sendIMMsg(initiative, text, sendMsg, sendRtm)
            mRemoteUid = -1
            exitRoom()
            if (initiative) {
                mViewModel.localInvitationHangUp(mTalkDuration)
            } else {
                mViewModel.localInvitationBeHangUp(mTalkDuration)
            }
        }
    }

    override fun destroy() {
        super.destroy()
        // Clears the scene marker that joinChannel set to 4.
        App.instance.currentRtcScene = -1
    }

    /**
     * Shows the text as a toast, then optionally sends an RTM notice. Only the caller writes the
     * chat talk record, and it holds the formatted duration or, if nothing was talked, the given
     * text.
     */
    private fun sendIMMsg(initiative: Boolean, text: String, sendMsg: Boolean,
                          sendRtm: Boolean = true) {
        showCenterToast(text)
        if (sendRtm) sendRtmNotice(mRemoteUid.toString(), 1890, initiative)
        if (!mIsCallee && sendMsg) {
            mUserInfo?.let {
                val showText = if (mTalkDuration == 0L) text else TimeUtil.getTimeSmartFormat(
                    mTalkDuration
                )
                TencentManager.sendTalkMessage(
                    it.userId, TalkRecordInfo(
                        showText,
                        mTalkDuration, true, initiative
                    )
                )
            }
        }
    }

    fun setRtmCallListener() {
        // Registers this activity for the RTM call callbacks below; none of them fire until this
        // is called.
        application().addRtmCallHandler(this)
    }

    internal fun joinChannel(data: InvitationAcceptedInfo) {
        SoundPoolUtil.Instance.cancel()
        MediaPlayerHelper.getInstance().release()
        // A null result, when there is no engine, also fails the != 0 check, so a missing engine
        // ends the call the same way as a join error.
        val result = rtcEngine()?.joinChannel(data.rtcToken, data.rtcChannelId, null,
            MMKVUtils.userId)
        if (result != 0) {
            endCall()
            return
        }
        // The scene is marked only after a successful join, and destroy resets it to -1.
        App.instance.currentRtcScene = 4
        checkVideoTalkNetStatus()
    }

    override fun onLocalInvitationAccepted(localInvitation: LocalInvitation?, msg: String?) {
        // Both accept paths (this one and onRemoteInvitationAccepted) let the view model fetch
        // channel data and then join with it.
        mViewModel.localInvitationAccepted(calleeSecret) {
            joinChannel(it)
        }

    }

    override fun onLocalInvitationRefused(localInvitation: LocalInvitation?, reason: String?) {
    }

    override fun onLocalInvitationCanceled(localInvitation: LocalInvitation?) {
        mViewModel.localInvitationCanceled(calleeSecret)
    }

    override fun onLocalInvitationFailure(localInvitation: LocalInvitation?, code: Int) {
        //邀请请求失败
        mViewModel.localInvitationFailure(calleeSecret, code.toString())
    }

    override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation?) {
        mViewModel.remoteInvitationAccepted(calleeSecret) {
            joinChannel(it)
        }
    }

    override fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation?) {
        mViewModel.remoteInvitationRefused(calleeSecret, "10")
    }

    override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation?) {
        runOnUiThread {
            // The hang-up button is disabled first, so the user cannot start a second end-call
            // while the view model handles the cancel.
            binding.ivVideoCallEnd.isEnabled = false
            binding.ivVideoCallEnd.isClickable = false
            mViewModel.remoteInvitationCanceled(calleeSecret)
        }
    }

    override fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation?, code: Int) {
        runOnUiThread {
            mViewModel.remoteInvitationFailure(calleeSecret, code.toString())
        }
    }


    /**
     * Called with the peer's RTC uid. It marks the call as talking, which changes exitRoom's
     * branch, and stops the ringing countdown before showButtons(true) starts the talk timer.
     */
    open fun setupRemoteVideo(uid: Int) {
        mVideoTalking = true
        setGone(binding.videoViewDating, true)
        binding.remoteVideoViewContainer.removeAllViews()
        setGone(binding.llAcceptCallContainer, true)
        mDisposable?.dispose()
        mRemoteView = RtcEngine.CreateRendererView(this)
        mRemoteView?.holder?.setFormat(PixelFormat.TRANSLUCENT)
        mRemoteView?.outlineProvider =
            TextureVideoViewOutlineProvider(36f)
        mRemoteView?.clipToOutline = true
        // Hidden render mode fills the view and crops the stream to fit, and the uid binds this
        // surface to that remote user's video.
        rtcEngine()?.setupRemoteVideo(VideoCanvas(mRemoteView, VideoCanvas.RENDER_MODE_HIDDEN,
            uid))
        binding.remoteVideoViewContainer.addView(mRemoteView, FrameLayout.LayoutParams(-1, -1))
        showButtons(true)
    }

    override fun translateStatus(): Boolean {
        return true
    }

    override fun getLayoutId() = R.layout.activity_video_talk

    override fun getPageName() = "视频通话"

    override fun viewModelClass() = VideoDatingTalkViewModel::class.java

    override fun useEventBus() = true

    override fun darkMode() = true

    /**
     * Returns false for every key without calling super, so this override handles no key presses
     * and skips the superclass key handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }
}
