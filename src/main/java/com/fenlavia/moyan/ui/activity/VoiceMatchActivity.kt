/*
 * Runs a speed-match screen in voice mode by default, or in video mode when the extra asks for it.
 * The title, price text, match start and cancel all follow that one mode flag. Instead of a planet
 * it shows six randomly chosen avatars from 32 images. The matching and idle layouts swap as in
 * the video screen, and RefreshPageEvent messages reset the screen or restart matching according
 * to the stored record's continuity flag.
 */
package com.fenlavia.moyan.ui.activity

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ResourceUtils
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.isGirl
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.ui.activity.speedmatch.BaseMatchActivity
import com.fenlavia.moyan.ui.viewmodel.MatchViewModel
import com.fenlavia.moyan.utils.AnimationUtil
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil

import kotlinx.android.synthetic.main.activity_voice_macth.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VoiceMatchActivity : BaseMatchActivity(), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.activity_voice_macth

    override fun getPageName(): String = "语音速配"


    override fun initView(savedInstanceState: Bundle?) {
        initFilter()
        // Missing extra means voice mode, and the title and price follow that choice.
        mSpeedVideo = intent.getBooleanExtra("extra_speed_video", false)
        // The title is read from string resources, so the same layout can serve either mode.
        tv_match_title.text = if (mSpeedVideo) resources.getString(R.string.txt_video_match)
        else resources.getString(R.string.txt_audio_match)
        if (!MMKVUtils.userGender.isGirl()) {
            tv_speed_price.text = if (mSpeedVideo) {
                "${LitePalUtils.getNumberConfig().video}金币/分钟"
            } else {
                "${LitePalUtils.getNumberConfig().voice}金币/分钟"
            }
        }
        // Collects the mipmap ids img_random_1 to img_random_32, 32 in all.
        val randoms: MutableList<Int> = ArrayList()
        for (i in 0..31) { //模拟数据
            randoms.add(ResourceUtils.getMipmapIdByName("img_random_${i + 1}"))
        }
        // Shuffling and then taking six gives six distinct avatars in a new random order on each
        // launch.
        random_circle_layout.setData(randoms.shuffled().take(6) as MutableList<Int>)
        action_begin_speed.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        action_cancel_speed.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        action_match_filter.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        action_background_speed.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        action_back_match.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        //是否自动速配
        if (intent.getBooleanExtra("extra_continuity", false)) {
            // Deferred with post so it runs after initView returns. It passes the current mode, so
            // a video-mode launch starts a video match.
            action_begin_speed?.post {
                (mViewModel as MatchViewModel).beginMatch(mSpeedVideo, params_2)
            }
        }
    }

    /**
     * Returns to the idle layout. The cancel flag decides whether the view model also cancels the
     * match for the current mode.
     */
    override fun handleSpeedUI(cancel: Boolean) {
        App.instance.setSpeedType(103)
        ll_background_speed.visibility = View.GONE
        setSpeeding(false)
        ll_match_container.visibility = View.VISIBLE
        rl_speeding_container.visibility = View.GONE
        random_circle_layout.visibility = View.VISIBLE
        // Null until beginMatch has started an animation.
        mAnimation?.cancel()
        if (cancel) {
            mViewModel.cancelMatch(mSpeedVideo)
        }
    }

    /**
     * Hides the circle of avatars and shows the matching layout. The loading animation is stored
     * so that handleSpeedUI can stop it.
     */
    override fun beginMatch() {
        AnalyticsHelper.clickVoiceMatchingStartMatching()
        ll_background_speed.visibility = View.VISIBLE
        ll_match_container.visibility = View.GONE
        random_circle_layout?.visibility = View.GONE
        rl_speeding_container?.visibility = View.VISIBLE
        mAnimation = AnimationUtil.loadingAnimation(tv_match_loading, "匹配中")
        SvgUtil.loadSvg("svg_speeding.svga", svg_speed_img)
        ImageLoaderUtil.loadImg(this, iv_match_avatar, LitePalUtils.getUserDao().avatar)
    }

    override fun showFloatWindow() {
        ll_match_container.visibility = View.GONE
        ll_background_speed.visibility = View.GONE
        // Type 1010 carries the mode, so whoever handles it can tell voice from video.
        EventBus.getDefault().post(RefreshPageEvent(1010, mSpeedVideo))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCloseFloat(event: RefreshPageEvent) {
        if (event.getType() == 1006) {
            handleSpeedUI()
        } else if (event.getType() == 1005) {
            loge("收到速配成功通知")
            val matchDao = LitePalUtils.loadMatchDao()
            // Resets on success unless a stored record has continuity on. In that case the
            // matching layout stays until type 1014 arrives.
            if ((matchDao != null && !matchDao.continuity) || matchDao == null) {
                handleSpeedUI(false)
            }
        } else if (event.getType() == 1014) {
            val matchDao = LitePalUtils.loadMatchDao()
            // Starts the next match in the same mode, but only when a record exists and asks for
            // continuity.
            if (matchDao != null && matchDao.continuity) {
                action_begin_speed?.post {
                    (mViewModel as MatchViewModel).beginMatch(mSpeedVideo, params_2)
                }
            }
        }
    }

    override fun showSpeedMatchAnimation() {
        // Runs the base animation first and then switches to the matching layout.
        super.showSpeedMatchAnimation()
        beginMatch()
    }
}
