/*
 * Runs a one-to-one video call screen. initView reads the extras, registers this activity for RTM
 * call events and asks for camera and microphone. Then it either joins the given channel straight
 * away or rings with a 60 s timeout. The accept callbacks get channel data from the view model and
 * pass it to joinChannel. The first peer uid in onUserJoined builds the remote view and switches
 * showButtons to talking, which replaces the ring timer with a talk timer. Hang-up, timeout,
 * refusal, cancellation, failure, the peer going offline and connection loss all go through
 * endCall, which acts once and finishes.
 */
package com.fenlavia.moyan.ui.activity.videotalk

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseBeautyActivity
import com.fenlavia.moyan.bean.SelectPresenterInfo
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.TalkRecordInfo
import com.fenlavia.moyan.bean.videotalk.InvitationAcceptedInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityVideoTalkBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.kt.requestAppPermissions
import com.fenlavia.moyan.kt.sendChatMessage
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showGiftPlayTaskQueen
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.listener.BaseResultCallback
import com.fenlavia.moyan.rtmtutorial.ChatManager
import com.fenlavia.moyan.rtmtutorial.RtmCallEventHandler
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.fragment.gift.GiftDialogFragment
import com.fenlavia.moyan.ui.viewmodel.VideoTalkViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.MediaPlayerHelper
import com.fenlavia.moyan.utils.SoundPoolUtil
import com.fenlavia.moyan.utils.TimeUtil
import com.fenlavia.moyan.utils.TinyWindowUtil
import com.fenlavia.moyan.utils.WindowPermissionCheck
import com.fenlavia.moyan.widget.FloatView
import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * 视频通话: the caller rings the callee through an RTM invitation (callee true on the answering side); once
 * accepted both join the channel the backend gives. A speed match (channel name given) joins at once.
 */
class VideoTalkActivity : BaseBeautyActivity<VideoTalkViewModel>(), View.OnClickListener, RtmCallEventHandler {

    companion object {
        private const val EXTRA_CALL_USER_ID = "extra_call_user_id"
        private const val EXTRA_CALLED = "extra_video_callee"
        private const val EXTRA_RTC_TOKEN = "extra_rtc_token"
        private const val EXTRA_CHANNEL_NAME = "extra_channel_name"

        fun actionStart(context: Context, toUserId: Int, callee: Boolean, rtcToken: String?) {
            context.startActivity(Intent(context, VideoTalkActivity::class.java).putExtra(EXTRA_CALL_USER_ID, toUserId)
                .putExtra(EXTRA_CALLED, callee).putExtra(EXTRA_RTC_TOKEN, rtcToken))
        }

        fun actionStart(context: Context, toUserId: Int, rtcToken: String?, channelName: String?) {
            context.startActivity(Intent(context, VideoTalkActivity::class.java).putExtra(EXTRA_CALL_USER_ID, toUserId)
                .putExtra(EXTRA_RTC_TOKEN, rtcToken).putExtra(EXTRA_CHANNEL_NAME, channelName))
        }
    }

    private val binding: ActivityVideoTalkBinding by binding()
    /**
     * The peer's user id, 0 when the extra is absent. It is used for the user info request, the
     * view model reports, the gift target and chat messages, always as a string.
     */
    private var toUserId = 0
    /**
     * From the extra. The answering side shows the accept container, vibrates, and on hang-up
     * before talking refuses rather than cancels.
     */
    private var mIsCallee = false
    /**
     * Non-null only for a speed match. It makes showButtons skip the ring timer and endCall skip
     * invitation handling and the talk record. It also sets RTC scene 7 instead of 1.
     */
    private var mChannelName: String? = null
    private var mUserInfo: UserBasic? = null
    /** Talk time in ms, counted from the moment the other side shows up. */
    private var mTalkDuration = 0L
    /**
     * Holds either the ring timer or the talk timer. showButtons disposes the old one before
     * starting the next, and endCall and destroy dispose it too.
     */
    private var mDisposable: Disposable? = null
    private var mLocalView: SurfaceView? = null
    private var mRemoteView: SurfaceView? = null
    /** The other side's RTC uid; -1 once the call has ended, so it ends once. */
    private var mRemoteUid = 0
    /**
     * Set once the remote video is shown. It picks the hang-up reports in endCall and the title
     * text when user info arrives late.
     */
    private var mVideoTalking = false
    /**
     * Toggled by the button at any time, but sent to the engine only by a click made after a peer
     * uid is known.
     */
    private var mMuteRemote = false
    /** 悬浮: the call's window, holding the peer's video while this screen is in the back. */
    private var mFloatView: FloatView? = null

    override fun getLayoutId() = R.layout.activity_video_talk

    override fun getPageName() = "视频通话"

    override fun viewModelClass() = VideoTalkViewModel::class.java

    override fun translateStatus() = true

    override fun darkMode() = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        NotificationUtils.cancelAll()
        toUserId = intent.getIntExtra(EXTRA_CALL_USER_ID, 0)
        mIsCallee = intent.getBooleanExtra(EXTRA_CALLED, false)
        mChannelName = intent.getStringExtra(EXTRA_CHANNEL_NAME)
        binding.run {
            listOf(actionSwitchCamera, actionMuteVideo, ivVideoCallEnd, ivVideoCallAccept, ivBeautyVideo, ivVideoGift, actionFloatVideo)
                .forEach { it.setOnClickListener(this@VideoTalkActivity) }
        }
        // Registered before any invitation work so the RTM and RTC callbacks below reach this
        // screen; destroy removes it.
        application().addRtmCallHandler(this)
        // A broadcaster from the start: the call may be answered before the permission prompt (previewLocalVideo) is.
        rtcEngine()?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        // The prompt's answer comes later. On success the local preview and the engine's audio and
        // video start. On refusal only accepting is blocked, and hanging up still works.
        requestAppPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            if (it) {
                previewLocalVideo()
            } else {
                showCenterToast("请打开相机和语音权限才能使用哟")
                binding.ivVideoCallAccept.isEnabled = false
            }
        }
        mViewModel.loadTalkUserInfo(toUserId)
        // Starts in the ringing state. mChannelName must already be read above, because
        // showButtons checks it to decide whether to start the 60 s timeout.
        showButtons(false)
        val channel = mChannelName
        if (channel != null) {
            setGone(binding.llAcceptCallContainer, true)
            // A speed match skips ringing, the tone and the accept container, and joins with the
            // token from the extras.
            joinChannel(InvitationAcceptedInfo(channel, intent.getStringExtra(EXTRA_RTC_TOKEN)))
            return
        }
        MediaPlayerHelper.getInstance().playAsset(this, "call_tone.mp3", true)
        // Only the callee sees the accept container; the caller sees just the hang-up side.
        setGone(binding.llAcceptCallContainer, !mIsCallee)
        if (mIsCallee) {
            SoundPoolUtil.Instance.vibrate()
            mViewModel.remoteInvitationReceive(toUserId.toString())
        }
    }

    override fun initObserver() {
        mViewModel.userBasicLiveData.observe(this) {
            // A null result or a missing userBasic leaves the screen unchanged.
            val user = it?.userBasic ?: return@observe
            mUserInfo = user
            ImageLoaderUtil.loadAvatar(binding.civUserAvatar, user.avatar)
            ImageLoaderUtil.loadImgBlurWithPlaceholder(binding.ivRemoteThumb, user.avatar, R.mipmap.img_speed_chat_bg)
            binding.tvUserName.text = user.name
            binding.ivUserGender.isEnabled = user.gender == 0
            binding.ivUserRealPerson.setGone(!user.verified)
            binding.ivUserVip.setGone(user.vipIcon.isNullOrEmpty())
            binding.tvCallTitle.text = when {
                mVideoTalking -> "正在与${user.name}视频通话"
                mIsCallee -> "${user.name}想邀请你视频通话"
                else -> "正在呼叫${user.name}..."
            }
        }
        // Each message from the view model is sent through chat as JSON. For type 302 (a gift),
        // the gift animation is queued locally only after the send reports success.
        mViewModel.sendMsgLiveData.observe(this) { list ->
            list.forEach { msg ->
                sendChatMessage(mToUserId = toUserId.toString(), data = GsonUtils.toJson(CustomMessageInfo(msg.type, msg))) { sent ->
                    if (sent && msg.type == 302) msg.msg.translateJson(GiftData::class.java)?.giftAnim?.let { showGiftPlayTaskQueen(it) }
                }
            }
        }
    }

    private fun previewLocalVideo() {
        // A translucent surface with setZOrderMediaOverlay draws above the full-screen remote
        // SurfaceView, so the small preview stays visible.
        mLocalView = SurfaceView(this).apply {
            holder.setFormat(PixelFormat.TRANSLUCENT)
            setZOrderMediaOverlay(true)
        }
        binding.localVideoViewContainer.layoutParams?.apply {
            // A quarter of the screen each way: for example, 1080x2340 gives a 270x585 preview.
            width = ScreenUtils.getAppScreenWidth() / 4
            height = ScreenUtils.getAppScreenHeight() / 4
        }
        binding.localVideoViewContainer.addView(mLocalView, FrameLayout.LayoutParams(-1, -1))
        initVideoModule(binding.videoTalkFaceUiView, mLocalView)
        rtcEngine()?.let {
            initRtcVideoConfig()
            it.enableLocalAudio(true)
            it.enableLocalVideo(true)
        }
    }

    /** Ringing: a 60 s countdown that ends the call unanswered. Talking: the talk time counts up. */
    private fun showButtons(talking: Boolean) {
        // Disposing first keeps at most one timer alive, so the ring timer cannot fire its hang-up
        // once talking has started.
        mDisposable?.dispose()
        mDisposable = if (talking) {
            binding.tvCallTitle.text = "正在与${mUserInfo?.name ?: ""}视频通话"
            // The tick counts seconds and is stored in ms: tick 75 gives mTalkDuration 75000. That
            // value also goes into the hang-up report and the talk record.
            countDown(0, false, {
                mTalkDuration = it * 1000
                binding.tvVideoTime.text = TimeUtil.getTimeSmartFormat(mTalkDuration)
            })
        } else if (mChannelName == null) {
            // The ring timer counts down from 60 and, on completing, ends the call as this side's
            // own timeout.
            countDown(60, true, { binding.tvVideoTime.text = "${it}s后未接将后自动挂断" }, { endCall(true, "呼叫超时") })
        } else null
        setGone(binding.clTalkUserContainer, talking)
        setGone(binding.ivVideoMask, talking)
        listOf(binding.llSendGiftContainer, binding.llBeautyView, binding.llVideoOperationContainer)
            .forEach { it.visibility = if (talking) View.VISIBLE else View.GONE }
    }

    private fun joinChannel(data: InvitationAcceptedInfo?) {
        // Stops vibration and the ring tone before joining, whether or not the join then succeeds.
        SoundPoolUtil.Instance.cancel()
        MediaPlayerHelper.getInstance().release()
        // Null data, a missing engine (null != 0 is true) or a non-zero join result all end the
        // call as a failed connection.
        if (data == null || rtcEngine()?.joinChannel(data.rtcToken, data.rtcChannelId, null, MMKVUtils.userId) != 0) {
            endCall(true, "视频连接失败")
            return
        }
        // Scene 7 when a channel name was given, otherwise 1; destroy sets it back to -1.
        App.instance.currentRtcScene = if (mChannelName != null) 7 else 1
        setGone(binding.tvVideoQuality, false)
        // This status text stays visible until setupRemoteVideo hides it when the peer's video
        // arrives.
        binding.tvVideoQuality.text = "视频连接中..."
    }

    private fun setupRemoteVideo(uid: Int) {
        mVideoTalking = true
        setGone(binding.llAcceptCallContainer, true)
        setGone(binding.tvVideoQuality, true)
        // Clearing first keeps a single remote view in the container.
        binding.remoteVideoViewContainer.removeAllViews()
        mRemoteView = RtcEngine.CreateRendererView(this)
        // RENDER_MODE_HIDDEN fills the view and crops video whose aspect ratio differs.
        rtcEngine()?.setupRemoteVideo(VideoCanvas(mRemoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid))
        binding.remoteVideoViewContainer.addView(mRemoteView, FrameLayout.LayoutParams(-1, -1))
        showButtons(true)
    }

    /**
     * Ends the call once: reports the hang-up (the backend charges the call from it) or, before it was
     * answered, refuses / cancels the invitation; the caller leaves the talk record in the chat.
     */
    private fun endCall(initiative: Boolean, text: String) {
        // mRemoteUid -1 is the done flag. Buttons, the timeout and several callbacks can all reach
        // here, and only the first call passes.
        if (mRemoteUid == -1) return
        mRemoteUid = -1
        showCenterToast(text)
        mDisposable?.dispose()
        val callManager = ChatManager.getInstance().rtmClient?.rtmCallManager
        when {
            // Branch order matters. Talking reports the hang-up with the talk time, as this side's
            // or the peer's depending on initiative. A speed match before talking reports nothing.
            // A ringing callee refuses the shared remote invitation, and a ringing caller cancels
            // its local invitation.
            mVideoTalking -> if (initiative) mViewModel.localInvitationHangUp(mTalkDuration) else mViewModel.localInvitationBeHangUp(mTalkDuration)
            mChannelName != null -> {}
            mIsCallee -> App.instance.remoteInvitation?.let { callManager?.refuseRemoteInvitation(it, BaseResultCallback()) }
            else -> App.instance.localInvitation?.let { callManager?.cancelLocalInvitation(it, BaseResultCallback()) }
        }
        if (!mIsCallee && mChannelName == null) {
            // Only an invitation caller posts the record: the reason text when the talk time is 0,
            // otherwise the formatted duration.
            TencentManager.sendTalkMessage(toUserId, TalkRecordInfo(if (mTalkDuration == 0L) text else TimeUtil.getTimeSmartFormat(mTalkDuration), mTalkDuration, true, initiative))
        }
        // A speed match ending posts RefreshPageEvent 1014 for its subscribers.
        if (mChannelName != null) EventBus.getDefault().post(RefreshPageEvent(1014, true))
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_switch_camera -> switchCamera()
            R.id.action_mute_video -> {
                mMuteRemote = !mMuteRemote
                binding.actionMuteVideo.setImageResource(if (mMuteRemote) R.mipmap.icon_look_ta else R.mipmap.icon_unlook_ta)
                // A positive uid means a peer is present; 0 means none yet and -1 means the call
                // has ended.
                if (mRemoteUid > 0) rtcEngine()?.muteRemoteVideoStream(mRemoteUid, mMuteRemote)
            }
            R.id.iv_video_call_end -> endCall(true, "已挂断")
            R.id.iv_video_call_accept -> {
                // Disabled at once so a second tap cannot accept twice.
                v.isEnabled = false
                // If the shared remote invitation is already gone, the call ends as canceled by
                // the peer. Otherwise the accept result arrives in onRemoteInvitationAccepted.
                val invitation = App.instance.remoteInvitation ?: return endCall(false, "对方已取消通话")
                ChatManager.getInstance().rtmClient?.rtmCallManager?.acceptRemoteInvitation(invitation, BaseResultCallback())
            }
            R.id.action_float_video -> mRemoteView?.let { video ->
                if (!WindowPermissionCheck.newInstance.checkPermission()) return WindowPermissionCheck.newInstance.requestOverlayPermission(this)
                // A View has one parent, so it must leave its container before the floating window
                // can hold it.
                binding.remoteVideoViewContainer.removeView(video)
                // The call goes on in the window; a tap on it brings this screen back to the front (onRestart).
                mFloatView = TinyWindowUtil.getInstance().showVideoChatWindow(video) {
                    startActivity(Intent(this, VideoTalkActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
                }
                // The task goes to the back while the channel stays joined, so the call continues
                // in the window.
                moveTaskToBack(true)
            }
            R.id.iv_beauty_video -> binding.videoTalkFaceUiView.setGone(false)
            // The chosen gift goes to the view model as a type 302 message with its backpack
            // flags. The messages that come back in sendMsgLiveData are then sent through chat.
            R.id.iv_video_gift -> GiftDialogFragment.newInstance().show(
                supportFragmentManager,
                currentSealUserInfo = SelectPresenterInfo(userId = toUserId.toString()),
                callBack = { gift: GiftData ->
                    gift.toUserId = toUserId.toString()
                    gift.toUserName = mUserInfo?.name ?: ""
                    mViewModel.sendMsg(hashMapOf("receivers" to gift.toUserId, "type" to 302, "msg" to gift,
                        "have" to gift.backpack, "warehouseId" to gift.warehouseId))
                })
        }
    }

    /**
     * Caller side: the view model's callback hands the channel data, or null, to joinChannel.
     */
    override fun onLocalInvitationAccepted(localInvitation: LocalInvitation?, msg: String?) {
        mViewModel.localInvitationAccepted(toUserId.toString()) { joinChannel(it) }
    }

    override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation?) {
        mViewModel.remoteInvitationAccepted(toUserId.toString()) { joinChannel(it) }
    }

    /**
     * endCall touches views, so it is posted to the UI thread; an empty reason falls back to the
     * default text.
     */
    override fun onLocalInvitationRefused(localInvitation: LocalInvitation?, reason: String?) {
        mViewModel.localInvitationRefused(toUserId.toString(), "10")
        runOnUiThread { endCall(false, if (reason.isNullOrEmpty()) "对方已拒绝来电" else reason) }
    }

    /**
     * Reported only; the screen is left unchanged here.
     */
    override fun onLocalInvitationCanceled(localInvitation: LocalInvitation?) {
        mViewModel.localInvitationCanceled(toUserId.toString())
    }

    override fun onLocalInvitationFailure(localInvitation: LocalInvitation?, code: Int) {
        mViewModel.localInvitationFailure(toUserId.toString(), code.toString())
        runOnUiThread { endCall(false, "对方无应答") }
    }

    override fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation?) {
        mViewModel.remoteInvitationRefused(toUserId.toString(), "10")
    }

    override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation?) {
        mViewModel.remoteInvitationCanceled(toUserId.toString())
        runOnUiThread { endCall(false, "对方已取消通话") }
    }

    override fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation?, code: Int) {
        mViewModel.remoteInvitationFailure(toUserId.toString(), code.toString())
        runOnUiThread { endCall(false, "对方无应答") }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        runOnUiThread {
            // Only the first uid to join becomes the peer. After endCall has set -1, no later join
            // is taken.
            if (mRemoteUid == 0) {
                mRemoteUid = uid
                setupRemoteVideo(uid)
            }
        }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        // Only the tracked peer leaving ends the call; other uids are ignored.
        runOnUiThread { if (uid == mRemoteUid) endCall(false, "对方已挂断") }
    }

    /**
     * Counted as this side's hang-up, so a call already in progress is reported with
     * localInvitationHangUp.
     */
    override fun onConnectionLost() {
        runOnUiThread { endCall(true, "网络连接中断") }
    }

    /** Back from 悬浮 (its window tapped, or the app opened again): the video leaves the window for its container. */
    override fun onRestart() {
        super.onRestart()
        // Acts only while the video sits in an attached floating window; any other restart changes
        // nothing.
        val video = mRemoteView?.takeIf { mFloatView?.isAttachedToWindow == true } ?: return
        mFloatView?.removeFromWindow()
        (video.parent as? ViewGroup)?.removeView(video)
        binding.remoteVideoViewContainer.addView(video, FrameLayout.LayoutParams(-1, -1))
    }

    override fun destroy() {
        super.destroy()
        mDisposable?.dispose()
        mFloatView?.removeFromWindow()
        rtcEngine()?.leaveChannel()
        MediaPlayerHelper.getInstance().release()
        SoundPoolUtil.Instance.cancel()
        // Cleared so the next call does not find this call's invitations or scene.
        App.instance.remoteInvitation = null
        App.instance.localInvitation = null
        App.instance.currentRtcScene = -1
        application().removeRtmCallHandler(this)
    }

    /** The call is left only by hanging up. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?) = keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event)
}
