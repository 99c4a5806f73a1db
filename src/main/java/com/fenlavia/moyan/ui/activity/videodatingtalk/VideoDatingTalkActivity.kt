/*
 * Runs one side of a one-to-one video call, either as the caller or as the callee, on top of
 * BaseVideoDatingActivity. That base supplies the binding, the view model, RTC engine access and
 * shared call state such as mRemoteUid, mVideoTalking and mMutedVideo. initView reads the launch
 * extras, asks for camera and microphone permission, starts the ringtone, branches into callee or
 * caller handling, and then loads the other user's profile. RTC and RTM callbacks mostly go
 * through runOnUiThread before they touch views, show quality text or end the call. EventBus
 * events either block the video or end the call. Gifts and seal tips go out as JSON chat messages,
 * and destroy leaves the channel and clears the shared invitation and sound state.
 */
package com.fenlavia.moyan.ui.activity.videodatingtalk

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.SelectPresenterInfo
import com.fenlavia.moyan.bean.chat.ChatSealTipInfo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.sendChatMessage
import com.fenlavia.moyan.kt.handleUpTalk
import com.fenlavia.moyan.kt.showGiftPlayTaskQueen
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.requestAppPermissions
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.ui.fragment.gift.GiftDialogFragment
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.MediaPlayerHelper
import com.fenlavia.moyan.utils.SoundPoolUtil

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NotificationUtils

import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation

import java.util.HashMap

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 视频聊天，被叫和主叫
 */
class VideoDatingTalkActivity : BaseVideoDatingActivity() {

    /**
     * Intent keys shared by actionStart and initView. The value stored under EXTRA_RIM_TOKEN ends
     * up in mRtmToken, and EXTRA_CALLED selects the callee branch.
     */
    companion object {

        const val EXTRA_CALL_USER_ID = "extra_call_user_id"
        const val EXTRA_CALLED = "extra_video_callee"
        const val EXTRA_RIM_TOKEN = "extra_rtc_token"

        const val EXTRA_CALLEE_SECRET = "extra_callee_secret"

        /**
         * Packs the target user id, role flag, token and callee secret into the intent. Null
         * strings are stored as they are; initView turns them into empty strings with orEmpty.
         */
        fun actionStart(
            context: Context,
            toUserId: Int,
            callee: Boolean,
            calleeSecret: String?,
            rtcToken: String?,
        ) {
            Intent(context, VideoDatingTalkActivity::class.java).apply {
                putExtra(EXTRA_CALLED, callee)
                putExtra(EXTRA_CALL_USER_ID, toUserId)
                putExtra(EXTRA_RIM_TOKEN, rtcToken)
                putExtra(EXTRA_CALLEE_SECRET, calleeSecret)
            }.run {
                context.startActivity(this)
            }
        }
    }


    /**
     * True while the local and remote surfaces are swapped between the two containers. It decides
     * which container receives or loses mMuteImageView and the violation thumbnail.
     */
    private var mSwitchRemote = false
    /**
     * Toggled by the mute-video button. While it is true, the remote stream is muted, the avatar
     * overlay covers the remote picture, and swapping the containers is refused.
     */
    private var mMuteLocalVideo = false
    /**
     * Avatar overlay that covers the remote picture while its stream is muted. It is created once
     * in initImageView.
     */
    private lateinit var mMuteImageView: ImageView

    /**
     * The match-parent params set here only last until the first mute, because onClick then copies
     * the width and height from mRemoteView before adding the overlay.
     */
    private fun initImageView() {
        mMuteImageView = ShapeableImageView(this).apply {
            shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(10F)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * Every control routes to the shared onClick handler, so a new button needs both a listener
     * here and a branch there.
     */
    private fun initListener() {
        binding.actionSwitchCamera.setOnClickListener(this)
        binding.actionMuteVideo.setOnClickListener(this)
        binding.ivVideoCallEnd.setOnClickListener(this)
        binding.ivVideoCallAccept.setOnClickListener(this)
        binding.ivBeautyVideo.setOnClickListener(this)
        binding.localVideoViewContainer.setOnClickListener(this)
        binding.ivVideoGift.setOnClickListener(this)
        // 设置Rtm呼叫回调
        setRtmCallListener()
    }


    override fun initObserver() {
        //用户信息
        observerTalkUserInfo()
        // 发送礼物
        observerSendGift()
    }

    /**
     * Order matters here. handleCallee, remoteInvitationReceive and loadTalkUserInfo read
     * toUserId, mIsCallee and calleeSecret, so the extras must be read before any of them run.
     * Missing extras fall back to user id 0, the caller role and empty strings.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Clears all of the app's posted notifications as soon as the call screen opens.
        NotificationUtils.cancelAll()
        intent.let {
            toUserId = it.getIntExtra(EXTRA_CALL_USER_ID, 0)
            mIsCallee = it.getBooleanExtra(EXTRA_CALLED, false)
            calleeSecret = it.getStringExtra(EXTRA_CALLEE_SECRET).orEmpty()
            mRtmToken = it.getStringExtra(EXTRA_RIM_TOKEN).orEmpty()
        }

        // If either permission is denied, no preview starts and the accept button is disabled, so
        // a callee cannot answer, but hang-up still works.
        requestAppPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        ) {
            if (it) {
                //初始化并预览
                previewLocalVideo()
            } else {
                showCenterToast("请打开相机和语音权限才能使用哟")
                binding.ivVideoCallAccept.run {
                    isEnabled = false
                    isClickable = false
                }
            }
        }

        initListener()
        initImageView()

        // 播放呼叫声音
        MediaPlayerHelper.getInstance().playAsset(this, "call_tone.mp3", true)
        // 隐藏按钮
        showButtons(false)
        // Only the callee waits for the incoming invitation, keyed by calleeSecret; the caller
        // side is left entirely to handleCaller.
        if (mIsCallee) {
            // 被叫创建本地会话对象
            handleCallee()
            // 监听被叫收到来电
            mViewModel.remoteInvitationReceive(calleeSecret)
        } else {
            // 主叫其他处理
            handleCaller()
        }
        //加载被叫用户信息
        mViewModel.loadTalkUserInfo(toUserId)
    }

    // 给对方发礼物
    private fun observerSendGift() {
        // Each posted item is wrapped as a CustomMessageInfo carrying its own type and sent to its
        // receiver. Only after a successful send of a type 302 item is its msg parsed as GiftData
        // and the animation queued locally. A failed send shows nothing, and other types have no
        // local effect here.
        mViewModel.sendMsgLiveData.observe(this) { list ->
            list.forEach {
                val receiver = it.receiver
                val msg = GsonUtils.toJson(
                    CustomMessageInfo(
                        type = it.type,
                        data = it
                    )
                )
                sendChatMessage(
                    mToUserId = receiver,
                    data = msg
                ) { success ->
                    if (success) {
                        when (it.type) {
                            302 -> {
                                // translateJson may return null and giftAnim may be absent; in
                                // either case the animation is skipped.
                                val data = it.msg.translateJson(GiftData::class.java)
                                data?.giftAnim?.let { anim ->
                                    showGiftPlayTaskQueen(anim)
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    //获取对方信息
    @SuppressLint("SetTextI18n")
    private fun observerTalkUserInfo() {
        // Stores the peer in mUserInfo, which the gift dialog, the mute overlay and the violation
        // handler read later. Before the first emission they see null; for example, the gift
        // dialog then gets the userId string "null".
        mViewModel.userBasicLiveData.observe(this) { userBasic ->
            mUserInfo = userBasic.userBasic

            // 加载主播图像
            ImageLoaderUtil.loadImg(
                mMuteImageView,
                mUserInfo?.avatar
            )

            ImageLoaderUtil.loadImgBlurWithPlaceholder(
                binding.ivRemoteThumb,
                userBasic.userBasic.avatar,
                R.mipmap.img_speed_chat_bg
            )
            if (mIsCallee) {
                binding.tvCallTitle.text = "${userBasic.userBasic.name}想邀请你视频通话"
            } else {
                binding.tvCallTitle.text = "正在呼叫${userBasic.userBasic.name}..."
            }

            //设置信息
            ImageLoaderUtil.loadAvatar(binding.civUserAvatar, userBasic.userBasic.avatar)
            // Gender is expressed only through the icon's enabled state, which is true just for
            // gender 0.
            binding.ivUserGender.isEnabled = userBasic.userBasic.gender == 0
            // The VIP icon is hidden for an empty vipIcon and loaded only otherwise; the
            // real-person badge is hidden when verified is false.
            binding.ivUserVip.setGone(TextUtils.isEmpty(userBasic.userBasic.vipIcon))
            binding.ivUserRealPerson.setGone(userBasic.userBasic.verified.not())
            if (!TextUtils.isEmpty(userBasic.userBasic.vipIcon)) {
                ImageLoaderUtil.loadImgNoPlace(binding.ivUserVip, userBasic.userBasic.vipIcon)
            }
            binding.tvUserName.text = userBasic.userBasic.name
            // 视频通话标题
            if (mVideoTalking) {
                // If the profile arrives after the call has connected, this title overrides the
                // calling or invitation text set above.
                binding.tvCallTitle.text = "正在与${mUserInfo?.name}视频通话"
            }

        }
    }

    // 发送礼物
    private fun sendGiftClicked() {
        // Opens the gift dialog for the current peer. Gift choices go through the view model
        // first, while the seal callback sends a type 2005 chat message straight to the peer. That
        // tip text is built from the local user's name, read from LitePalUtils.
        GiftDialogFragment.newInstance().show(
            manager = supportFragmentManager,
            currentSealUserInfo = SelectPresenterInfo(userId = mUserInfo?.userId.toString()),
            callBack = {
                mUserInfo?.run {
                    it.toUserId = userId.toString()
                    it.toUserName = name
                    // The request carries the receiver id, type 302, the gift itself, warehouseId
                    // (defaulting to "0" when it is null) and the backpack flag. Its result comes
                    // back through sendMsgLiveData, which does the chat send. If mUserInfo is
                    // null, the gift is dropped.
                    mViewModel.sendMsg(
                        HashMap<String, Any>().apply {
                            this["receivers"] = it.toUserId
                            this["type"] = 302
                            this["msg"] = it
                            this["warehouseId"] = it.warehouseId ?: "0"
                            this["have"] = it.backpack
                        }
                    )
                }
            },
            sealCallBack = { sealInfo ->
                // 通知对方自己给盖了戳
                val tip =
                    "${LitePalUtils.getUserDao().name}给 ${sealInfo.sealedName} 盖了${sealInfo.sealName}勋章"
                sendChatMessage(
                    mToUserId = mUserInfo?.userId.toString(),
                    data = GsonUtils.toJson(
                        CustomMessageInfo(
                            type = 2005,
                            data = ChatSealTipInfo(
                                sealedName = sealInfo.sealedName,
                                sealName = sealInfo.sealName,
                                content = tip,
                            )
                        )
                    )
                )
            }
        )
    }


    /**
     * A lost RTC connection ends the call with the first argument true, the same value the hang-up
     * button passes.
     */
    override fun onConnectionLost() {
        super.onConnectionLost()
        loge("网络连接中断，且 SDK 无法在 10 秒内连接服务器回调")
        runOnUiThread {
            endCall(true, "网络连接中断")
        }
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
        loge("加入频道成功 uid=$uid")
    }

    /**
     * Only the first remote uid gets bound; later joins are ignored once mRemoteUid is non-zero.
     * The uid is stored and its view set up on the UI thread.
     */
    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        loge("onUserJoined=$uid")
        // 只处理第一个加入的远端用户
        if (mRemoteUid == 0) {
            runOnUiThread {
                loge("远程视频第一帧解码成功 uid=$uid")
                mRemoteUid = uid
                setupRemoteVideo(uid)
            }
        }
    }

    /**
     * Probe results pass isOnlyDown false, so the full label range, including excellent, good and
     * detecting, can appear.
     */
    override fun onLastmileQuality(quality: Int) {
        super.onLastmileQuality(quality)
        handleVideoTalkQuality(quality, false)
    }

    /**
     * A single probe result is enough: the test is stopped and the quality label hidden again.
     */
    override fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {
        super.onLastmileProbeResult(result)
        runOnUiThread {
            rtcEngine()?.stopLastmileProbeTest()
            binding.tvVideoQuality.setGone(true)
        }
    }

    /**
     * In-call updates use only the uplink value with isOnlyDown true, so only the degraded codes 3
     * to 6 get a real label; the rest get txt_quality_empty.
     */
    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        super.onNetworkQuality(uid, txQuality, rxQuality)
        handleVideoTalkQuality(txQuality, true)
    }

    /**
     * Any remote user going offline ends the call, whatever its uid or reason.
     */
    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        loge("onUserOfflineuid=$uid  redson=$reason")
        runOnUiThread {
            endCall(false, "对方已挂断", true)
        }
    }

    /**
     * 主叫如果对方没响应
     */
    override fun onLocalInvitationFailure(localInvitation: LocalInvitation?, reason: Int) {
        // The outgoing invitation failed; the tip is shown with the second flag set, unlike the
        // cancel tip below.
        super.onLocalInvitationFailure(localInvitation, reason)
        runOnUiThread {
            showTipMessage("对方无应答", true)
        }
    }

    /**
     * 主叫如果已经接受了通话，因为网络原因退出了（接受邀约成功会处理角色接受角色，不在这里处理）
     */
    override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation?) {
        // Here the tip is posted before super is called, while the neighbouring overrides call
        // super first.
        runOnUiThread {
            showTipMessage("对方已取消通话")
        }
        super.onRemoteInvitationCanceled(remoteInvitation)
    }


    override fun onRemoteInvitationFailure(
        remoteInvitation: RemoteInvitation?,
        code: Int,
    ) {
        // A failed incoming invitation ends the call as a remote hang-up, without the
        // local-hang-up flag.
        super.onRemoteInvitationFailure(remoteInvitation, code)
        runOnUiThread {
            endCall(false, "对方已挂断")
        }
    }

    override fun onLocalInvitationRefused(localInvitation: LocalInvitation?, reason: String?) {
        runOnUiThread {
            // Uses the callee's reason text when one is present. Hang-up is then disabled, and the
            // refusal is reported through localInvitationRefused with calleeSecret and "10".
            showTipMessage(if (TextUtils.isEmpty(reason)) "对方已拒绝来电" else reason.toString())
            binding.ivVideoCallEnd.run {
                isEnabled = false
                isClickable = false
            }
            mViewModel.localInvitationRefused(calleeSecret, "10")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_switch_camera -> {
                // Camera switching and the mute toggle are locked once the violation event has set
                // mMutedVideo.
                if (mMutedVideo) return
                switchCamera()
            }
            // 关视频
            R.id.action_mute_video -> {
                if (mMutedVideo) return
                // The toggle mutes the incoming stream, but only after mRemoteUid is bound; before
                // that, only the icon and the overlay change.
                mMuteLocalVideo = mMuteLocalVideo.not()
                binding.actionMuteVideo.setImageResource(
                    if (mMuteLocalVideo) R.mipmap.icon_look_ta else R.mipmap.icon_unlook_ta
                )
                if (mRemoteUid != 0) {
                    rtcEngine()?.muteRemoteVideoStream(mRemoteUid, mMuteLocalVideo)
                }
                // The overlay is sized from mRemoteView and placed wherever the remote picture
                // currently is. Example: when unswapped, muting adds it to
                // remoteVideoViewContainer, and unmuting removes it from that same container. The
                // pairing holds because swapping is refused while muted.
                if (mMuteLocalVideo) {
                    ImageLoaderUtil.loadImg(
                        mMuteImageView,
                        mUserInfo?.avatar
                    )
                    if (mSwitchRemote.not()) {
                        mMuteImageView.run {
                            layoutParams.width = mRemoteView!!.layoutParams.width
                            layoutParams.height = mRemoteView!!.layoutParams.height
                            binding.remoteVideoViewContainer.addView(this, this.layoutParams)
                        }
                    } else {
                        mMuteImageView.run {
                            layoutParams.width = mRemoteView!!.layoutParams.width
                            layoutParams.height = mRemoteView!!.layoutParams.height
                            binding.localVideoViewContainer.addView(this, this.layoutParams)
                        }
                    }
                } else {
                    if (mSwitchRemote.not()) {
                        binding.remoteVideoViewContainer.removeView(mMuteImageView)
                    } else {
                        binding.localVideoViewContainer.removeView(mMuteImageView)
                    }
                }
            }
            // 挂断
            R.id.iv_video_call_end -> {
                // 通话中挂断
                if (mVideoTalking) {
                    endCall(true, "已挂断")
                } else {
                    // Before the call connects, hang-up first runs handleUpTalk and ends the call
                    // only inside its callback.
                    handleUpTalk {
                        // 未接通挂断
                        endCall(true, "已挂断")
                    }
                }
            }
            // 来电接听
            R.id.iv_video_call_accept -> {
                v?.run {
                    // Accept disables itself at once, so repeated taps cannot call
                    // acceptRemoteInvitation more than once.
                    isEnabled = false
                    isClickable = false
                }
                acceptRemoteInvitation()
            }
            // 美颜
            R.id.iv_beauty_video -> {
                // The beauty panel is hidden again by the next touch-down that reaches
                // onTouchEvent.
                binding.videoTalkFaceUiView.setGone(false)
            }
            // 切换大小画面
            R.id.local_video_view_container -> {
                // Both containers are emptied and the z-order is flipped, so the surface in the
                // small local container draws on top. If either view is null, both containers stay
                // empty.
                if (mVideoTalking.not() || mMuteLocalVideo) return
                mSwitchRemote = mSwitchRemote.not()
                binding.localVideoViewContainer.removeAllViews()
                binding.remoteVideoViewContainer.removeAllViews()
                mRemoteView?.setZOrderMediaOverlay(mSwitchRemote)
                mLocalView?.setZOrderMediaOverlay(mSwitchRemote.not())
                if (mSwitchRemote && mRemoteView != null && mLocalView != null) {
                    binding.localVideoViewContainer.addView(mRemoteView!!)
                    binding.remoteVideoViewContainer.addView(mLocalView!!)
                } else if (mRemoteView != null && mLocalView != null) {
                    binding.localVideoViewContainer.addView(mLocalView!!)
                    binding.remoteVideoViewContainer.addView(mRemoteView!!)
                }
            }
            // 发送礼物
            R.id.iv_video_gift -> {
                sendGiftClicked()
            }
            else -> {}
        }
    }

    /**
     * 视频违规和对方挂断事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRtmCallEvent(callEvent: RefreshPageEvent) {
        // Type 6000099 sets both mute flags, which locks camera switching, the mute toggle and
        // swapping. It then replaces one container's contents, chosen by mSwitchRemote, with a
        // thumbnail showing the peer's avatar.
        when (callEvent.type) {
            // 自己或对方视频违规
            6000099 -> {
                //设置视频禁播
                mMutedVideo = true
                mMuteLocalVideo = true
                //加载图片
                ImageLoaderUtil.loadImg(
                    if (mSwitchRemote) binding.ivRemoteThumb else binding.ivLocalThumb,
                    mUserInfo?.avatar
                )
                //将图片覆在画图上
                if (mSwitchRemote) {
                    binding.remoteVideoViewContainer
                } else {
                    binding.localVideoViewContainer
                }.let {
                    it.removeAllViews()
                    it.addView(if (mSwitchRemote) binding.ivRemoteThumb else binding.ivLocalThumb)
                }
                // 停止发送视频
                if (callEvent.data == true) {
                    // When data is true, local video and audio are disabled, the local view is
                    // detached and the txt_video_yellow_owner text is used. Any other value leaves
                    // capture running and shows txt_video_yellow_be_owner.
                    rtcEngine()?.run {
                        enableLocalVideo(false)
                        enableLocalAudio(false)
                        setupLocalVideo(null)
                    }
                }
                // 设置提示语
                binding.tvMoyanWarning.run {
                    setGone(false)
                    text = resources.getString(
                        if (callEvent.data == true) {
                            R.string.txt_video_yellow_owner
                        } else {
                            R.string.txt_video_yellow_be_owner
                        }
                    )
                }
            }
            //  收到对方挂断消息
            710000022 -> {
                // Type 710000022 passes data as the first endCall flag when it is a Boolean, and
                // false otherwise.
                endCall(callEvent.data as? Boolean ?: false, "对方已挂断", true, false)
            }
        }
    }

    private fun handleVideoTalkQuality(quality: Int, isOnlyDown: Boolean) {
        // Example: quality 2 gives txt_quality_good with isOnlyDown false but falls through to
        // txt_quality_empty with true, while 4 gives txt_quality_bad either way. An unlisted code
        // such as 7 gives txt_quality_unknown, or empty when isOnlyDown is true. The label is made
        // visible even for the empty text.
        val showText = when {
            quality == 1 && isOnlyDown.not() -> R.string.txt_quality_excellent
            quality == 2 && isOnlyDown.not() -> R.string.txt_quality_good
            quality == 3 -> R.string.txt_quality_poor
            quality == 4 -> R.string.txt_quality_bad
            quality == 5 -> R.string.txt_quality_vbad
            quality == 6 -> R.string.txt_quality_down
            quality == 8 && isOnlyDown.not() -> R.string.txt_quality_detecting
            isOnlyDown.not() -> R.string.txt_quality_unknown
            else -> R.string.txt_quality_empty
        }
        runOnUiThread {
            binding.tvVideoQuality.run {
                setGone(false)
                setText(showText)
            }
        }
    }

    /**
     * Runs after super.destroy: leaves the RTC channel, stops the ringtone and sound pool, and
     * clears the remoteInvitation and localInvitation held on App. It also disposes mDisposable
     * and removes this activity from the app's RTM call handlers.
     */
    override fun destroy() {
        super.destroy()
        rtcEngine()?.leaveChannel()
        MediaPlayerHelper.getInstance().release()
        SoundPoolUtil.Instance.cancel()
        App.getInstance().run {
            remoteInvitation = null
            localInvitation = null
        }
        mDisposable?.dispose()
        application().removeRtmCallHandler(this@VideoDatingTalkActivity)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Any touch-down that reaches the activity closes an open beauty panel, while the event
        // still goes on to the default handling.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            if (binding.videoTalkFaceUiView.visibility == View.VISIBLE) {
                binding.videoTalkFaceUiView.setGone(true)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Back is swallowed, so the screen can only be left through hang-up or the callbacks that call
     * endCall.
     */
    override fun onBackPressed() {}

}
