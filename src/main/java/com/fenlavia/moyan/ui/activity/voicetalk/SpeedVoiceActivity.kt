/*
 * Base screen for a voice call over the RTC engine, with subclasses supplying the channel, token,
 * talk type and peer. joinChannel, reached directly or through handleSpeedVideo, sets
 * mVoiceTalking, restarts the call timer from mTalkDuration, shows the gender-specific notice,
 * joins the channel, stops sound playback and switches the controls to the in-call layout.
 * mChannelName and mRtcToken must be set before handleSpeedVideo runs.
 */
package com.fenlavia.moyan.ui.activity.voicetalk

import android.annotation.SuppressLint
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.RtcBasedActivity
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.videotalk.InvitationAcceptedInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityVoiceTalkBinding
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.kt.handleLink
import com.fenlavia.moyan.kt.isGirl
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.time2SmartStringFormat
import com.fenlavia.moyan.ui.viewmodel.VoiceTalkViewModel
import com.fenlavia.moyan.utils.MediaPlayerHelper
import com.fenlavia.moyan.utils.SoundPoolUtil
import com.klinker.android.link_builder.applyLinks
import io.reactivex.rxjava3.disposables.Disposable

abstract class SpeedVoiceActivity : RtcBasedActivity<VoiceTalkViewModel>() {

    override fun viewModelClass() = VoiceTalkViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_voice_talk

    override fun getPageName(): String = "语音通话"

    override fun translateStatus(): Boolean = true

    override fun useEventBus(): Boolean = true

    val binding by binding<ActivityVoiceTalkBinding>()

    /**
     * Only the value 4 is checked in this class; it selects RTC scene 6.
     */
    internal var mTalkType = 2
    internal var mChannelName = ""
    internal var mRtcToken = ""
    internal var mDisposable: Disposable? = null
    internal var mVoiceTalking = false
    /**
     * Holds the last value delivered by the timer, so a repeated joinChannel starts the timer from
     * the elapsed value instead of zero.
     */
    internal var mTalkDuration = 0L
    internal var mUserInfo: UserBasic? = null

    internal fun handleSpeedVideo() {
        joinChannel(InvitationAcceptedInfo(mChannelName, mRtcToken))
    }

    @SuppressLint("SetTextI18n")
    internal fun joinChannel(data: InvitationAcceptedInfo) {
        // Set before the engine call, so it stays true even when the join returns a non-zero code
        // or the engine is null.
        mVoiceTalking = true

        // Disposing the previous timer keeps two timers from writing to the same views after a
        // second join.
        mDisposable?.dispose()
        mDisposable = countDown(mTalkDuration, false, {
            // The notice shown below is passed setGone(true) once the timer value equals 15.
            if (it == 15L) {
                binding.tvMoyanWarning.setGone(true)
            }
            mTalkDuration = it
            binding.tvVoiceTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.tvVoiceTime.text = it.time2SmartStringFormat()
        })

        binding.tvMoyanWarning.setGone(false)
        binding.tvMoyanWarning.text =
            if (LitePalUtils.getUserDao().gender.isGirl()) binding.tvMoyanWarning.resources.getString(R.string.txt_moyan_notice_female) else binding.tvMoyanWarning.resources.getString(
                R.string.txt_moyan_notice_male
            )
        binding.tvMoyanWarning.applyLinks(handleLink("陌颜通知", R.color.color_FDE663))

        // A null engine skips both the join and the scene update; the scene is recorded only for a
        // return code of 0.
        rtcEngine()?.joinChannel(data.rtcToken, data.rtcChannelId, null, MMKVUtils.userId)?.let {
            if (it == 0) {
                // Scene 6 for a talk of type 4, otherwise scene 0
                App.getInstance().currentRtcScene = if (mTalkType == 4) 6 else 0
            }
        }

        SoundPoolUtil.Instance.cancel()
        MediaPlayerHelper.getInstance().release()

        binding.tvHandUpVoice.text = resources.getString(R.string.txt_hand_up)
        binding.actionHandsFree.setGone(false)
        binding.actionSendGift.setGone(false)
        binding.tvVoiceHandsFree.setGone(false)
        binding.tvVoiceSendGift.setGone(false)
        binding.tvVoiceState.setGone(true)
        // A missing peer gives an empty name inside the label.
        binding.tvVoiceTalkPerson.text = "正在与${mUserInfo?.name ?: ""}语音通话"
    }

}
