/*
 * Runs the incoming video-dating call screen. While ringing, it plays a ringtone and a looping
 * muted video and loads the caller's profile through the view model. Accepting asks the view model
 * for an invitation, then sends it as an RTM local invitation. Once the RTC session runs,
 * base-class engine callbacks update the quality label, bind the first remote user or end the
 * call, and an EventBus handler reacts to two event codes. mMuteLocalVideo and mSwitchRemote are
 * shared by the click handlers and decide which container holds the remote view and the avatar
 * overlay; destroy releases the players, the channel and the app-wide invitation references.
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
import com.fenlavia.moyan.kt.handleUpTalk
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.kt.requestAppPermissions
import com.fenlavia.moyan.kt.sendChatMessage
import com.fenlavia.moyan.kt.sendLocalInvitation
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showGiftPlayTaskQueen
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.ui.fragment.gift.GiftDialogFragment
import com.fenlavia.moyan.ui.viewmodel.VideoDatingTalkViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.MediaPlayerHelper
import com.fenlavia.moyan.utils.SoundPoolUtil
import com.blankj.utilcode.util.GsonUtils
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 视频通话
 */
class VideoDatingSysTalkActivity : BaseVideoDatingActivity() {
    /**
     * Avatar overlay that covers the remote stream while it is muted. It is lateinit and built in
     * initImageView, so reading it before initView has reached that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMuteImageView: ImageView
    /**
     * Toggled by action_mute_video and passed to muteRemoteVideoStream, so true means the remote
     * stream is muted and covered by mMuteImageView; event 6000099 also forces it to true.
     */
    private var mMuteLocalVideo = false
    /**
     * True while the two containers are swapped, that is, while the remote view sits in
     * localVideoViewContainer and the local view in remoteVideoViewContainer.
     */
    private var mSwitchRemote = false

    /**
     * The accept click disables the button, so this turns it back on and the user can try again.
     */
    override fun handleError() {
        enableAcceptBtn(true)
    }

    override fun initObserver() {
        //获取通话好友信息
        observerTalkUserInfo()
        //发送礼物
        observerSendGift()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Falls back to 0 when the extra is missing, and that id is still used to load the profile
        // and to send the invitation.
        toUserId = intent.getIntExtra(EXTRA_CALL_USER_ID, 0)

       // The callback gets whether both permissions were granted; on refusal the accept button
       // stays disabled for the life of this screen.
       requestAppPermissions(
           this@VideoDatingSysTalkActivity,
           arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
       ) {
           if (it) {
               previewLocalVideo()
           } else {
               showCenterToast("请打开相机和语音权限才能使用哟")
               binding.ivVideoCallAccept.apply {
                   isEnabled = false
                   isClickable = false
               }
           }
       }


        initListener()

        initImageView()

        // The ringtone keeps playing until the accept click or destroy releases the shared player.
        MediaPlayerHelper.getInstance().playAsset(this@VideoDatingSysTalkActivity, "call_tone.mp3", true)

        //初始化隐藏对应按钮
        showButtons(false)

        //被呼叫
        handleCallee()

        //获取通话对方的信息
        mViewModel.loadTalkUserInfo(toUserId)

        //播放定制视频
        binding.videoViewDating.run {
            // setGone(false) shows the view; the video is muted so only the ringtone is heard, and
            // a missing URL extra passes null to setUrl.
            setGone(false)
            setLooping(true)
            isMute = true
            setUrl(intent.getStringExtra(EXTRA_VIDEO_URL))
            start()
        }
    }

    /**
     * 启用[iv_video_call_accept]按钮
     *
     * @param enable 启用/禁用
     */
    private fun enableAcceptBtn(enable: Boolean) {
        binding.ivVideoCallAccept.apply {
            isEnabled = enable
            isClickable = enable
        }
    }

    /**
     * Maps an engine quality code to a label. Before the call (talking false) every code gets a
     * label, with unlisted codes shown as unknown. During the call only codes 3 to 6 get a label
     * and every other code gets the empty string, so quality 2 shows good before the call but
     * blank during it.
     */
    private fun handleVideoTalkQuality(quality: Int, talking: Boolean) {
        val resId = when {
            quality == 1 && !talking -> {
                R.string.txt_quality_excellent
            }
            quality == 2 && !talking -> {
                R.string.txt_quality_good
            }
            quality == 3 -> {
                R.string.txt_quality_poor
            }
            quality == 4 -> {
                R.string.txt_quality_bad
            }
            quality == 5 -> {
                R.string.txt_quality_vbad
            }
            quality == 6 -> {
                R.string.txt_quality_down
            }
            quality == 8 && !talking -> {
                R.string.txt_quality_detecting
            }
            !talking -> {
                R.string.txt_quality_unknown
            }
            else -> {
                R.string.txt_quality_empty
            }
        }

        // The callers are RTC engine callbacks, so the view update is posted to the UI thread.
        runOnUiThread {
            binding.tvVideoQuality.apply {
                setGone(false)
                setText(resId)
            }
        }
    }

    /**
     * 初始化ImageView
     */
    private fun initImageView() {
        // -1 is match_parent; the width and height are overwritten with the remote view's size
        // each time the overlay is attached in onClick.
        mMuteImageView = ShapeableImageView(this).apply {
            shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(10f)
            layoutParams = FrameLayout.LayoutParams(-1, -1)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * 初始化通话布局的监听
     */
    private fun initListener() {
        binding.actionSwitchCamera.setOnClickListener(this)
        binding.actionMuteVideo.setOnClickListener(this)
        binding.ivVideoCallEnd.setOnClickListener(this)
        binding.ivVideoCallAccept.setOnClickListener(this)
        binding.ivBeautyVideo.setOnClickListener(this)
        binding.localVideoViewContainer.setOnClickListener(this)
        binding.ivVideoGift.setOnClickListener(this)
        setRtmCallListener()
    }

    /**
     * 发送礼物
     */
    private fun observerSendGift() {
        // Sends each message in the emitted list as a custom chat message to its own receiver; an
        // empty list sends nothing. The gift animation is queued only when the send succeeds and
        // the type is 302, the type sendGiftClicked puts in its request.
        mViewModel.sendMsgLiveData.observe(this) {
            for (n in it) {
                val receiver = n.receiver
                sendChatMessage(mToUserId = receiver, data = GsonUtils.toJson(CustomMessageInfo(n.type, n))) { state ->
                    if (state && n.type == 302) {
                        // translateJson can yield null, or a gift without giftAnim, and in both
                        // cases no animation plays.
                        val gift = n.msg.translateJson(GiftData::class.java)
                        gift?.giftAnim?.let { giftAnim ->
                            showGiftPlayTaskQueen(giftAnim)
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取通话好友信息
     */
    @SuppressLint("SetTextI18n")
    private fun observerTalkUserInfo() {
        mViewModel.userBasicLiveData.observe(this) {
            // The cached profile is later read by the mute overlay, the gift dialog, the seal
            // message and the in-call title.
            mUserInfo = it.userBasic
            ImageLoaderUtil.loadImg(imgView = mMuteImageView, url = mUserInfo?.avatar)

            binding.tvCallTitle.setText(it.userBasic.name + "想邀请你视频约会")
            ImageLoaderUtil.loadAvatar(binding.civUserAvatar, it.userBasic.avatar)
            // Gender is shown through the icon's enabled state, which is enabled only for gender
            // 0.
            binding.ivUserGender.isEnabled = it.userBasic.gender == 0
            // setGone(true) hides the view, so the VIP icon is hidden when vipIcon is empty and is
            // loaded only otherwise.
            binding.ivUserVip.setGone(TextUtils.isEmpty(it.userBasic.vipIcon))
            binding.ivUserRealPerson.setGone(!it.userBasic.verified)
            if (!TextUtils.isEmpty(it.userBasic.vipIcon)) {
                ImageLoaderUtil.loadImgNoPlace(binding.ivUserVip, it.userBasic.vipIcon)
            }
            binding.tvUserName.setText(it.userBasic.name)

            // If the profile arrives after the call has started, the invite title set above is
            // replaced with the in-call title.
            if (mVideoTalking) {
                binding.tvCallTitle.setText("正在与" + mUserInfo?.name + "视频约会")
            }
        }
    }

    /**
     * 点击礼物
     */
    private fun sendGiftClicked() {
        GiftDialogFragment.newInstance().apply {
            val selectedPresent = SelectPresenterInfo(
                userId = mUserInfo?.userId.toString()
            )
            show(
                supportFragmentManager,
                currentSealUserInfo = selectedPresent,
                callBack = {
                    mUserInfo?.let { u ->
                        it.toUserId = u.userId.toString()
                        it.toUserName = u.name
                        // Runs only when the profile is loaded. Type 302 is the one
                        // observerSendGift checks before playing the animation, and warehouseId
                        // falls back to "0" when null.
                        val map = HashMap<String, Any>()
                        map["receivers"] = it.toUserId
                        map["type"] = 302
                        map["msg"] = it
                        map["warehouseId"] = it.warehouseId ?: "0"
                        map["have"] = it.backpack
                        (mViewModel as VideoDatingTalkViewModel).sendMsg(map)

                    }
                },
                sealCallBack = {
                    val txt = "${LitePalUtils.getUserDao().name}给 ${it.sealedName} 盖了${it.sealName}勋章"
                    sendChatMessage(
                        mToUserId = mUserInfo?.userId.toString(),
                        data = GsonUtils.toJson(
                            CustomMessageInfo(
                                type = 2005,
                                data = ChatSealTipInfo(
                                    sealedName = it.sealedName, sealName = it.sealName, content = txt
                                )
                            )
                        )
                    )
                }
            )
        }
    }

    /**
     * 点击
     */
    override fun onClick(view: View?) {
        //切换摄像头
        when (view?.id) {
            // Once event 6000099 has set mMutedVideo, the camera switch and the mute toggle do
            // nothing.
            R.id.action_switch_camera -> {
                if (mMutedVideo) {
                    return
                }
                switchCamera()
            }
            //本地视频开关
            R.id.action_mute_video -> {
                if (mMutedVideo) {
                    return
                }
                mMuteLocalVideo = !mMuteLocalVideo
                binding.actionMuteVideo.setImageResource(if (mMuteLocalVideo) R.mipmap.icon_look_ta else R.mipmap.icon_unlook_ta)
                // mRemoteUid stays 0 until onUserJoined binds a remote user; until then only the
                // overlay changes and the engine is not called.
                if (mRemoteUid != 0) {
                    rtcEngine()?.muteRemoteVideoStream(mRemoteUid, mMuteLocalVideo)
                }
                if (mMuteLocalVideo) {
                    ImageLoaderUtil.loadImg(imgView = mMuteImageView, url = mUserInfo?.avatar)
                    // The overlay goes into whichever container now holds the remote view. Because
                    // of the !! calls, this needs mRemoteView to be set up already.
                    if (!mSwitchRemote) {
                        mMuteImageView.layoutParams.width = mRemoteView!!.layoutParams.width
                        mMuteImageView.layoutParams.height = mRemoteView!!.layoutParams.height
                        binding.remoteVideoViewContainer.addView(mMuteImageView, mMuteImageView.layoutParams)
                    } else {
                        mMuteImageView.layoutParams.width = mRemoteView!!.layoutParams.width
                        mMuteImageView.layoutParams.height = mRemoteView!!.layoutParams.height
                        binding.localVideoViewContainer.addView(mMuteImageView, mMuteImageView.layoutParams)
                    }
                } else {
                    // Removal reads mSwitchRemote again. The swap branch refuses to run while
                    // mMuteLocalVideo is true, so this is the same container the overlay was added
                    // to.
                    if (!mSwitchRemote) {
                        binding.remoteVideoViewContainer.removeView(mMuteImageView)
                    } else {
                        binding.localVideoViewContainer.removeView(mMuteImageView)
                    }
                }
            }
            //挂断视频通话
            R.id.iv_video_call_end -> {
                // During a call the hang-up goes through endCall as the initiator; before
                // acceptance, handleUpTalk runs and its callback finishes the activity.
                if (mVideoTalking) {
                    endCall(initiative = true, text = "已挂断")
                } else {
                    handleUpTalk { finish() }
                }
            }
            //接受视频邀请
            R.id.iv_video_call_accept -> {
                //禁用该按钮
                enableAcceptBtn(false)
                //取消播放铃声
                SoundPoolUtil.Instance.cancel()
                MediaPlayerHelper.getInstance().release()
                // Once the invitation request succeeds, the callback disposes mDisposable and
                // stores calleeSecret, using an empty string when it is null. It then hides the
                // accept controls, shows waiting texts, releases the dating video and sends the
                // RTM invitation built from the response.
                mViewModel.localVideoDatingInvitationSend(toUserId) {
                    mDisposable?.dispose()
                    calleeSecret = it.calleeSecret ?: ""
                    binding.llAcceptCallContainer.setGone(true)
                    binding.tvVideoTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    binding.tvVideoTime.setText("小姐姐正在打扮中，请稍后")
                    binding.tvVideoQuality.setText("通话来自\"视频约会\"")

                    //停止播放
                    binding.videoViewDating.release()

                    //发送rtm消息
                    sendLocalInvitation(
                        this@VideoDatingSysTalkActivity,
                        it,
                        toUserId,
                        true,
                        5,
                        true
                    )
                }
            }
            //美颜
            R.id.iv_beauty_video -> {
                binding.videoTalkFaceUiView.setGone(false)
            }
            //切换图片
            R.id.local_video_view_container -> {
                // Swapping needs a live call and is blocked while the overlay is shown, which
                // keeps the overlay in a single container.
                if (!mVideoTalking || mMuteLocalVideo) {
                    return
                }

                mSwitchRemote = !mSwitchRemote
                binding.localVideoViewContainer.removeAllViews()
                binding.remoteVideoViewContainer.removeAllViews()

                var remoteView = mRemoteView
                var localView = mLocalView
                // Whichever view goes into localVideoViewContainer gets media-overlay z-order, so
                // its surface draws above the other one. With mSwitchRemote true, the remote view
                // gets it.
                remoteView?.setZOrderMediaOverlay(mSwitchRemote)
                localView?.setZOrderMediaOverlay(!mSwitchRemote)

                if (mSwitchRemote) {
                    // If either view is null, both containers stay empty after the removeAllViews
                    // calls above.
                    if (remoteView != null && localView != null) {
                        binding.localVideoViewContainer.addView(remoteView)
                        binding.remoteVideoViewContainer.addView(localView)
                    }
                } else {
                    if (remoteView != null && localView != null) {
                        binding.localVideoViewContainer.addView(localView)
                        binding.remoteVideoViewContainer.addView(remoteView)
                    }
                }


            }
            //发送礼物
            R.id.iv_video_gift -> {
                sendGiftClicked()
            }
        }
    }

    /**
     * 当 SDK 与服务器之间的连接中断，且 SDK 无法在 10 秒内连接服务器时，该回调方法触发。
     */
    override fun onConnectionLost() {
        // A lost connection ends the call as if this side hung up, after logging.
        super.onConnectionLost()
        loge("网络连接中断，且 SDK 无法在 10 秒内连接服务器回调")
        runOnUiThread {
            endCall(initiative = true, text = "网络连接中断")
        }
    }

    /**
     * 本地用户加入频道成功的回调
     */
    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
        loge("加入频道成功 uid=" + uid)
    }

    /**
     * 网络探测结果回调
     */
    override fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {
        super.onLastmileProbeResult(result)
        runOnUiThread {
            // The probe result is used only to stop the probe and hide the quality label that
            // onLastmileQuality filled in before the call.
            rtcEngine()?.stopLastmileProbeTest()
            binding.tvVideoQuality.setGone(true)
        }
    }

    /**
     * 上行网络质量反馈
     */
    override fun onLastmileQuality(quality: Int) {
        super.onLastmileQuality(quality)
        handleVideoTalkQuality(quality, false)
    }

    /**
     * 发出邀请的一方收到被邀请方的反馈——拒绝
     */
    override fun onLocalInvitationRefused(localInvitation: LocalInvitation?, reason: String?) {
        // On refusal the end button is disabled and the view model reports it with calleeSecret
        // and code "10".
        runOnUiThread {
            showTipMessage("女神已取消了视频邀请")
            binding.ivVideoCallEnd.apply {
                isEnabled = false
                isClickable = false
            }
            mViewModel.localInvitationRefused(
                calleeSecret, "10"
            )
        }
    }

    /**
     * 网络状况回调
     */
    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        super.onNetworkQuality(uid, txQuality, rxQuality)
        // Only the uplink quality is shown and the uid is ignored; talking true limits the label
        // to the poor-to-down range.
        handleVideoTalkQuality(txQuality, true)
    }

    /**
     * Does not call super, so the back key does nothing and the screen closes only through the
     * call buttons or the end-of-call paths.
     */
    override fun onBackPressed() {

    }

    /**
     * 收到对方取消通话邀请的回调
     */
    override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation?) {
        runOnUiThread {
            showTipMessage("女神已取消了视频邀请")
        }
        // The tip is posted to the UI thread before the base class handles the cancel.
        super.onRemoteInvitationCanceled(remoteInvitation)
    }

    /**
     * rtm 通话过程中的callback
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRtmCallEvent(callEvent: RefreshPageEvent) {
        // 6000099 covers the local video with an avatar thumbnail, and when data is true it also
        // stops local capture and picks the owner warning text. 710000022 ends the call, passing
        // data == true as the initiator flag.
        when (callEvent.type) {
            6000099 -> {
                mMutedVideo = true
                mMuteLocalVideo = true
                // Both the thumbnail and the container follow the one now holding the local view:
                // the local container when not swapped, the remote container when swapped.
                val image = if (mSwitchRemote) binding.ivRemoteThumb else binding.ivLocalThumb
                ImageLoaderUtil.loadImg(image, mUserInfo?.avatar)
                var container :FrameLayout?
                container = if (mSwitchRemote) binding.remoteVideoViewContainer else binding.localVideoViewContainer
                container?.removeAllViews()
                container?.addView(if (mSwitchRemote) binding.ivRemoteThumb else binding.ivLocalThumb)
                if (callEvent.data == true) {
                    val rtcEngine = rtcEngine()
                    rtcEngine?.enableLocalVideo(false)
                    rtcEngine?.enableLocalAudio(false)
                    rtcEngine?.setupLocalVideo(null)
                }
                binding.tvMoyanWarning.setGone(false)
                binding.tvMoyanWarning.setText(binding.tvMoyanWarning.resources.getString(
                    if (callEvent.data == true) R.string.txt_video_yellow_owner else R.string.txt_video_yellow_be_owner
                ))
            }
            710000022 -> {
                endCall(callEvent.data == true, "对方已挂断", true, false)
            }
        }
    }




    /**
     * Any touch-down outside the children closes the beauty panel if it is open, and the event
     * still goes to super.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            if (binding.videoTalkFaceUiView.visibility == View.VISIBLE) {
                binding.videoTalkFaceUiView.setGone(true)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     *  远端用户加入当前频道回调
     */
    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        loge("onUserJoined=" + uid)
        // Only the first remote user is bound; later joins are ignored while mRemoteUid is
        // non-zero, and the uid is stored on the UI thread together with the view setup.
        if (mRemoteUid == 0) {
            runOnUiThread {
                loge("远程视频第一帧解码成功 uid=" + uid)
                mRemoteUid = uid
                setupRemoteVideo(uid)
            }
        }
    }

    /**
     * 远端用户离开当前频道回调
     */
    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        loge("onUserOfflineuid=" + uid+ "  redson="+ reason)
        runOnUiThread {
            // Any remote user leaving ends the call; uid and reason are only logged.
            endCall(text = "对方已挂断")
        }
    }

    override fun destroy() {
        super.destroy()
        // Releases the video and sound players, leaves the channel and clears the app-wide
        // invitation references so they do not carry over to another call. It also disposes the
        // pending subscription and removes this activity as an RTM call handler.
        binding.videoViewDating.release()
        rtcEngine()?.leaveChannel()
        MediaPlayerHelper.getInstance().release()
        SoundPoolUtil.Instance.cancel()
        App.instance.remoteInvitation = null
        App.instance.localInvitation = null
        mDisposable?.dispose()
        application().removeRtmCallHandler(this)
    }

    companion object {
        const val EXTRA_CALL_USER_ID = "EXTRA_CALL_USER_ID"
        const val EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL"

        /**
         * Both extras are read back in initView: the user id for the profile and invitation, the
         * URL for the looping video.
         */
        fun actionStart(context: Context, toUserId: Int,videoUrl:String) {
            Intent(context, VideoDatingSysTalkActivity::class.java).run {
                putExtra(EXTRA_CALL_USER_ID, toUserId)
                putExtra(EXTRA_VIDEO_URL, videoUrl)
                context.startActivity(this)
            }
        }
    }
}
