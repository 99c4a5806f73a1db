/*
 * Runs a one-to-one voice call on top of SpeedVoiceActivity, setting and reading its fields
 * (mTalkType, mChannelName, mRtcToken, mDisposable, mVoiceTalking, mTalkDuration). initView either
 * joins a given channel at once or starts ringing with a 60-second countdown. The RTM callbacks
 * then report each invitation outcome to the view model, and an accepted invitation leads to
 * joinChannel with the value the view model returns. The hang-up button, the countdown and the
 * failure callbacks all go through endCall, which runs once and finishes the activity; destroy
 * releases the engine, the sounds and the invitations held on App.
 */
package com.fenlavia.moyan.ui.activity.voicetalk

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NotificationUtils
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.SelectPresenterInfo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.TalkRecordInfo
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
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.MediaPlayerHelper
import com.fenlavia.moyan.utils.SoundPoolUtil
import com.fenlavia.moyan.utils.TimeUtil
import io.agora.rtc.Constants
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import org.greenrobot.eventbus.EventBus

/**
 * 语音通话: rung through an RTM invitation (callee true on the answering side), joined once accepted; a
 * voice speed match (channel name given) joins at once.
 */
class VoiceTalkActivity : SpeedVoiceActivity(), View.OnClickListener, RtmCallEventHandler {

    companion object {
        private const val EXTRA_CALL_USER_ID = "extra_call_user_id"
        private const val EXTRA_CALLED = "extra_voice_callee"
        private const val EXTRA_RTC_TOKEN = "extra_rtc_token"
        private const val EXTRA_CHANNEL_NAME = "extra_channel_name"

        /**
         * Ringing entry: without a channel name, initView takes the invitation path.
         */
        fun actionStart(context: Context, toUserId: Int, callee: Boolean, rtcToken: String?) {
            context.startActivity(Intent(context, VoiceTalkActivity::class.java).putExtra(EXTRA_CALL_USER_ID, toUserId)
                .putExtra(EXTRA_CALLED, callee).putExtra(EXTRA_RTC_TOKEN, rtcToken))
        }

        /**
         * Speed-match entry: the channel name makes initView join at once, and callee stays false.
         */
        fun actionStart(context: Context, toUserId: Int, rtcToken: String?, channelName: String?) {
            context.startActivity(Intent(context, VoiceTalkActivity::class.java).putExtra(EXTRA_CALL_USER_ID, toUserId)
                .putExtra(EXTRA_RTC_TOKEN, rtcToken).putExtra(EXTRA_CHANNEL_NAME, channelName))
        }
    }

    /**
     * The other party's id, 0 when the extra is missing; onUserOffline compares channel uids
     * against it.
     */
    private var toUserId = 0
    private var mIsCallee = false
    /** Set once the call has ended, so it ends once. */
    private var mEnded = false

    override fun useEventBus() = false

    override fun initView(savedInstanceState: Bundle?) {
        // Clears every notification the app has posted.
        NotificationUtils.cancelAll()
        toUserId = intent.getIntExtra(EXTRA_CALL_USER_ID, 0)
        mIsCallee = intent.getBooleanExtra(EXTRA_CALLED, false)
        binding.run {
            listOf(actionHandInVoice, actionHandUpVoice, actionSendGift).forEach { it.setOnClickListener(this@VoiceTalkActivity) }
            // The speakerphone follows the check state; with no engine the toggle does nothing.
            actionHandsFree.setOnCheckedChangeListener { _, checked -> rtcEngine()?.setEnableSpeakerphone(checked) }
            listOf(actionHandsFree, actionSendGift, tvVoiceHandsFree, tvVoiceSendGift, tvMoyanWarning).forEach { it.setGone(true) }
        }
        // Registers for the RTM call callbacks below; destroy removes the registration.
        application().addRtmCallHandler(this)
        // The engine is in the live-broadcasting profile (App): only a broadcaster is heard in the channel.
        rtcEngine()?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        requestAppPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO)) {
            // Without the microphone the answer button is disabled, but the screen stays open.
            if (!it) {
                showCenterToast("请打开语音权限才能使用哟")
                binding.actionHandInVoice.isEnabled = false
            }
        }
        mViewModel.loadTalkUserInfo(toUserId)
        val channel = intent.getStringExtra(EXTRA_CHANNEL_NAME)
        // A channel name means a speed match: no tone and no countdown, the answer button is
        // hidden, and handleSpeedVideo in the base class takes over. mTalkType 4 is what endCall
        // later checks to post the refresh event instead of a talk record.
        if (channel != null) {
            mTalkType = 4
            mChannelName = channel
            mRtcToken = intent.getStringExtra(EXTRA_RTC_TOKEN).orEmpty()
            listOf(binding.actionHandInVoice, binding.tvHandInVoice).forEach { it.setGone(true) }
            handleSpeedVideo()
            return
        }
        // The tone loops until destroy releases the player.
        MediaPlayerHelper.getInstance().playAsset(this, "call_tone.mp3", true)
        // The answer button shows only on the callee side.
        listOf(binding.actionHandInVoice, binding.tvHandInVoice).forEach { it.setGone(!mIsCallee) }
        binding.tvVoiceState.text = if (mIsCallee) "邀请你语音通话" else "正在等待对方接听..."
        // Each tick writes the remaining seconds into the label; when the count runs out the call
        // ends as timed out.
        mDisposable = countDown(60, true, { binding.tvVoiceTime.text = "${it}s后未接将后自动挂断" }, { endCall(true, "呼叫超时") })
        // The callee vibrates and reports the received invitation.
        if (mIsCallee) {
            SoundPoolUtil.Instance.vibrate()
            mViewModel.remoteInvitationReceive(toUserId.toString())
        }
    }

    override fun initObserver() {
        mViewModel.userBasicLiveData.observe(this) {
            // A null response or a missing userBasic is ignored.
            val user = it?.userBasic ?: return@observe
            mUserInfo = user
            ImageLoaderUtil.loadAvatar(binding.civVoiceAvatar, user.avatar)
            ImageLoaderUtil.loadImgBlurWithPlaceholder(binding.ivTalkThumb, user.avatar, R.mipmap.img_speed_chat_bg)
            binding.tvVoiceName.text = user.name
            // The talking label is filled here only when the info arrives after the call is
            // already live.
            if (mVoiceTalking) binding.tvVoiceTalkPerson.text = "正在与${user.name}语音通话"
        }
        // Each message is sent through chat. Gift messages, which onClick sends with type 302,
        // play their animation only once sending succeeded.
        mViewModel.sendMsgLiveData.observe(this) { list ->
            list.forEach { msg ->
                sendChatMessage(mToUserId = toUserId.toString(), data = GsonUtils.toJson(CustomMessageInfo(msg.type, msg))) { sent ->
                    if (sent && msg.type == 302) msg.msg.translateJson(GiftData::class.java)?.giftAnim?.let { showGiftPlayTaskQueen(it) }
                }
            }
        }
    }

    /**
     * Ends the call once: reports the hang-up (the backend charges the call from it) or, before it was
     * answered, refuses / cancels the invitation; the caller leaves the talk record in the chat.
     */
    private fun endCall(initiative: Boolean, text: String) {
        // Set before any other work, so a late timeout or remote callback returns at once.
        if (mEnded) return
        mEnded = true
        showCenterToast(text)
        mDisposable?.dispose()
        // mTalkDuration times 1000: 65 gives 65,000, which is reported and formatted below; 0
        // means the call never counted any time.
        val duration = mTalkDuration * 1000
        val callManager = ChatManager.getInstance().rtmClient?.rtmCallManager
        // A live call is reported as hung up by this side or by the other, depending on
        // initiative. Before that, the callee refuses the held remote invitation and the caller
        // cancels its local one. With no invitation or no RTM client, the call is skipped.
        when {
            mVoiceTalking -> if (initiative) mViewModel.localInvitationHangUp(duration) else mViewModel.localInvitationBeHangUp(duration)
            mIsCallee -> App.instance.remoteInvitation?.let { callManager?.refuseRemoteInvitation(it, BaseResultCallback()) }
            else -> App.instance.localInvitation?.let { callManager?.cancelLocalInvitation(it, BaseResultCallback()) }
        }
        // A speed match posts the refresh event. Otherwise only the caller sends the talk record,
        // so one side writes it: the reason text when duration is 0, the formatted duration
        // otherwise.
        if (mTalkType == 4) {
            EventBus.getDefault().post(RefreshPageEvent(1014, false))
        } else if (!mIsCallee) {
            TencentManager.sendTalkMessage(toUserId, TalkRecordInfo(if (duration == 0L) text else TimeUtil.getTimeSmartFormat(duration), duration, false, initiative))
        }
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_hand_up_voice -> endCall(true, "已挂断")
            R.id.action_hand_in_voice -> {
                // Disabled at once so a second tap cannot accept twice.
                v.isEnabled = false
                // With no remote invitation held, the call ends with the cancelled message instead
                // of accepting.
                val invitation = App.instance.remoteInvitation ?: return endCall(false, "对方已取消通话")
                // On acceptance, the call continues in onRemoteInvitationAccepted, which joins the
                // channel.
                ChatManager.getInstance().rtmClient?.rtmCallManager?.acceptRemoteInvitation(invitation, BaseResultCallback())
            }
            R.id.action_send_gift -> GiftDialogFragment.newInstance().show(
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

    override fun onLocalInvitationAccepted(localInvitation: LocalInvitation?, msg: String?) {
        // The caller joins only after the view model returns the value joinChannel takes.
        mViewModel.localInvitationAccepted(toUserId.toString()) { joinChannel(it) }
    }

    override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation?) {
        // The callee joins the same way, after the view model reports back.
        mViewModel.remoteInvitationAccepted(toUserId.toString()) { joinChannel(it) }
    }

    override fun onLocalInvitationRefused(localInvitation: LocalInvitation?, reason: String?) {
        mViewModel.localInvitationRefused(toUserId.toString(), "10")
        // endCall touches views and finishes the activity, so it is posted to the UI thread; an
        // empty reason gets the default refusal text.
        runOnUiThread { endCall(false, if (reason.isNullOrEmpty()) "对方已拒绝来电" else reason) }
    }

    override fun onLocalInvitationCanceled(localInvitation: LocalInvitation?) {
        // Follows endCall cancelling the local invitation, so it only reports.
        mViewModel.localInvitationCanceled(toUserId.toString())
    }

    override fun onLocalInvitationFailure(localInvitation: LocalInvitation?, code: Int) {
        mViewModel.localInvitationFailure(toUserId.toString(), code.toString())
        runOnUiThread { endCall(false, "对方无应答") }
    }

    override fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation?) {
        // Follows the refusal in endCall, so it only reports.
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

    override fun onUserOffline(uid: Int, reason: Int) {
        // Only the other party's uid ends the call; other uids leaving are ignored.
        runOnUiThread { if (uid == toUserId) endCall(false, "对方已挂断") }
    }

    override fun onConnectionLost() {
        // A lost connection counts as this side's hang-up, so a live call is reported through
        // localInvitationHangUp.
        runOnUiThread { endCall(true, "网络连接中断") }
    }

    override fun destroy() {
        // Runs whether or not endCall ran: it leaves the channel and stops the tone. It also
        // clears the invitations and rtc scene on App, so the next call starts from none.
        super.destroy()
        mDisposable?.dispose()
        rtcEngine()?.leaveChannel()
        MediaPlayerHelper.getInstance().release()
        SoundPoolUtil.Instance.cancel()
        App.instance.remoteInvitation = null
        App.instance.localInvitation = null
        App.instance.currentRtcScene = -1
        application().removeRtmCallHandler(this)
    }

    /** The call is left only by hanging up. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?) = keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event)
}
