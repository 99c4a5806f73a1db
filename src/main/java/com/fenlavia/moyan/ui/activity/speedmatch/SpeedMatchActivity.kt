/*
 * The match state is kept in both mMatching and App.instance.speedType. showMatching is the one
 * place that switches the screen between idle and matching and updates both. The overridden hooks
 * for starting, cancelling and leaving a match all go through it. An optional extra starts a video
 * or voice match as soon as the page opens. The EventBus subscription closes the page once a
 * pairing arrives.
 */
package com.fenlavia.moyan.ui.activity.speedmatch

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ResourceUtils
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivitySpeedMatchBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.isGirl
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.utils.AnimationUtil
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 速配: pick video or voice, wait to be paired; a pairing arrives over RTM (event 1005) and the main screen
 * enters the call. Leaving while matching keeps the match running behind the main screen's float.
 */
class SpeedMatchActivity : BaseMatchActivity() {

    companion object {
        private const val EXTRA_SPEED_VIDEO = "extra_speed_video"

        fun actionStart(context: Context) {
            context.startActivity(Intent(context, SpeedMatchActivity::class.java))
        }

        /** Opens the page and starts matching by video (true) or voice. */
        fun actionStart(context: Context, isVideo: Boolean) {
            context.startActivity(Intent(context, SpeedMatchActivity::class.java).putExtra(EXTRA_SPEED_VIDEO, isVideo))
        }
    }

    private val binding: ActivitySpeedMatchBinding by binding()
    /**
     * True while a match request is running. It decides whether leaving posts the float event.
     */
    private var mMatching = false

    override fun getLayoutId() = R.layout.activity_speed_match

    override fun getPageName() = "速配"

    /**
     * Needed so onMatchEvent receives RefreshPageEvent.
     */
    override fun useEventBus() = true

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        initFilter()
        binding.run {
            listOf(actionBackMatch, actionBackgroundSpeed, actionCancelSpeed, actionMatchFilter, shimmerSpeedLayoutVideo, shimmerSpeedLayoutVoice)
                .forEach { it.setOnClickListener(this@SpeedMatchActivity) }
            // Per-minute prices are filled in only for non-girl users, from the numeric config;
            // otherwise the text views keep what the layout sets.
            if (!isGirl(MMKVUtils.userGender)) {
                tvSpeedPriceVideo.text = "${LitePalUtils.getNumberConfig().video}金币/分钟"
                tvSpeedPriceVoice.text = "${LitePalUtils.getNumberConfig().voice}金币/分钟"
            }
            // Picks 6 distinct images from img_random_1 to img_random_32 in random order.
            randomCircleLayout.setData((1..32).map { ResourceUtils.getMipmapIdByName("img_random_$it") }.shuffled().take(6))
        }
        showMatching(false)
        // Without the extra the page stays idle. With it, the default true is never used because
        // the key is present.
        if (intent.hasExtra(EXTRA_SPEED_VIDEO)) speedMatch(intent.getBooleanExtra(EXTRA_SPEED_VIDEO, true))
    }

    private fun showMatching(matching: Boolean) {
        mMatching = matching
        // Idle sets 103, matching by video sets 101 and matching by voice sets 102. A voice match
        // therefore stores 102.
        App.instance.speedType = if (!matching) 103 else if (mSpeedVideo) 101 else 102
        binding.run {
            llMatchContainer.setGone(matching)
            randomCircleLayout.setGone(matching)
            rlSpeedingContainer.setGone(!matching)
            llBackgroundSpeed.setGone(!matching)
            tvMatchTitle.setText(if (mSpeedVideo) R.string.txt_video_match else R.string.txt_audio_match)
        }
        // Any previous loading animation is cancelled first, so repeated calls do not stack
        // animations.
        mAnimation?.cancel()
        if (matching) {
            mAnimation = AnimationUtil.loadingAnimation(binding.tvMatchLoading, "匹配中")
            SvgUtil.loadSvg("svg_speeding.svga", binding.svgSpeedImg)
            ImageLoaderUtil.loadAvatar(binding.ivMatchAvatar, LitePalUtils.getUserDao().avatar)
        }
    }

    override fun showSpeedMatchAnim() = showMatching(true)

    /** The server says a match is already running (codes 2006 / 2007): show it. */
    override fun showSpeedMatchAnimation() = showMatching(true)

    override fun cancelSpeedMatch() {
        mViewModel.cancelMatch(mSpeedVideo)
        // The RTC scene is reset to -1 when matching is cancelled.
        App.instance.currentRtcScene = -1
        showMatching(false)
    }

    override fun showFloatWindow() {
        // The float event is posted only while matching, so leaving an idle page just closes it.
        if (mMatching) EventBus.getDefault().post(RefreshPageEvent(1042, false))
        finish()
    }

    /** Paired: the main screen plays the success animation and opens the call. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchEvent(event: RefreshPageEvent) {
        // Only event type 1005 closes the page; other RefreshPageEvent types are ignored.
        if (event.type == 1005) finish()
    }
}
