/*
 * Runs the voice speed-match screen on top of BaseMatchActivity by switching between an idle
 * layout (match container plus a circle of random avatars) and a matching layout (background bar,
 * speeding container, loading text and SVGA animation). The base class's callbacks
 * showSpeedMatchAnimation and showSpeedMatchAnim lead into beginMatch, and cancelSpeedMatch leads
 * into handleSpeedUI(true). RefreshPageEvent messages on the main thread either restore the idle
 * layout or restart matching. The loading animation is kept in mAnimation, so it can be cancelled
 * on the way back to idle.
 */
package com.fenlavia.moyan.ui.activity.speedmatch

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView

import com.blankj.utilcode.util.ResourceUtils
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.utils.AnimationUtil
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil
import com.fenlavia.moyan.widget.CustomRandomLayout


import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * desc   : 语音速配
 */
class VoiceMatchActivity : BaseMatchActivity(), View.OnClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        initFilter()

        val resList = mutableListOf<Int>()
        // Builds mipmap ids for img_random_1 through img_random_32, then shows 6 of them picked in
        // random order.
        for (i in 1..32) {
            resList.add(ResourceUtils.getMipmapIdByName("img_random_$i"))
        }
        findViewById<CustomRandomLayout>(R.id.random_circle_layout).setData(resList.shuffled().take(6) as MutableList<Int>)
        // The five buttons all route to this activity as their click listener, wrapped by
        // DotOnclickListener.
        findViewById<View>(R.id.action_begin_speed).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<View>(R.id.action_cancel_speed).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<View>(R.id.action_match_filter).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<View>(R.id.action_background_speed).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<View>(R.id.action_back_match).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
    }

    /**
     * Resets to the idle layout and stops the loading animation; only when cancel is true does it
     * also ask the view model to cancel the match.
     */
    override fun handleSpeedUI(cancel: Boolean) {
        App.instance.speedType = 103
        findViewById<View>(R.id.ll_background_speed).visibility = View.GONE
        setSpeeding(false)
        findViewById<View>(R.id.ll_match_container).visibility = View.VISIBLE
        findViewById<View>(R.id.rl_speeding_container).visibility = View.GONE
        findViewById<CustomRandomLayout>(R.id.random_circle_layout).visibility = View.VISIBLE
        // mAnimation is null until beginMatch has run, so the safe call skips it then.
        mAnimation?.cancel()
        if (cancel) {
            mViewModel.cancelMatch(false)
        }
    }

    /**
     * Only swaps the layout into its matching state and starts the visuals; it does not itself
     * call the view model to start a match.
     */
    override fun beginMatch() {
        AnalyticsHelper.clickVoiceMatchingStartMatching()
        findViewById<View>(R.id.ll_background_speed).visibility = View.VISIBLE
        findViewById<View>(R.id.ll_match_container).visibility = View.GONE
        findViewById<CustomRandomLayout>(R.id.random_circle_layout)?.visibility = View.GONE
        findViewById<View>(R.id.rl_speeding_container)?.visibility = View.VISIBLE
        // Stored so handleSpeedUI can cancel this animation later.
        mAnimation = AnimationUtil.loadingAnimation(findViewById<TextView>(R.id.tv_match_loading), "匹配中")
        SvgUtil.loadSvg("svg_speeding.svga", findViewById<SVGAImageView>(R.id.svg_speed_img))
        //设置用户头像
        ImageLoaderUtil.loadImg(findViewById<ImageView>(R.id.iv_match_avatar), LitePalUtils.getUserDao().avatar)
    }

    override fun showFloatWindow() {
        findViewById<View>(R.id.ll_match_container).visibility = View.GONE
        findViewById<View>(R.id.ll_background_speed).visibility = View.GONE
        // Posts event type 1010 with false before closing the screen.
        EventBus.getDefault().post(RefreshPageEvent(1010, false))
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCloseFloat(event: RefreshPageEvent) {
        when (event.type) {
            1005 -> {
                // Passes false, so the idle layout comes back without a cancel request to the view
                // model.
                handleSpeedUI(false)
            }
            1014 -> {
                // Restarts matching only when the stored match setting has continuity turned on.
                if (LitePalUtils.loadMatchDao().continuity) {
                    // Posting to the button's queue runs beginMatch after this handler returns; if
                    // the view is missing, nothing is posted.
                    findViewById<View>(R.id.action_begin_speed)?.post {
                        mViewModel.beginMatch(false, params)
                    }
                }
            }
        }
    }

    override fun showSpeedMatchAnimation() {
        super.showSpeedMatchAnimation()
        beginMatch()
    }

    override fun showSpeedMatchAnim() = beginMatch()

    override fun cancelSpeedMatch() = handleSpeedUI(true)

    override fun getLayoutId(): Int {
        return R.layout.activity_voice_macth
    }

    override fun getPageName(): String {
        return "语音速配"
    }
}
