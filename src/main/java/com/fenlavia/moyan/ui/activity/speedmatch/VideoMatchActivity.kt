/*
 * Runs a video speed-match screen with two layouts. The idle layout shows a planet of 32 avatar
 * tags and the match container. The matching layout shows the background button and a speeding
 * container with a loading animation, an SVGA image and the user's avatar. beginMatch and
 * handleSpeedUI switch between the two, and the base-class callbacks showSpeedMatchAnimation,
 * showSpeedMatchAnim and cancelSpeedMatch route into them. Main-thread EventBus events either
 * restart matching or reset the layout, and showFloatWindow posts an event and closes the screen.
 */
package com.fenlavia.moyan.ui.activity.speedmatch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView
import android.view.ViewGroup

import com.blankj.utilcode.util.ResourceUtils
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.utils.AnimationUtil
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil
import com.fenlavia.moyan.widget.soulplanet.TagsAdapter
import com.fenlavia.moyan.widget.soulplanet.SoulPlanetsView

import de.hdodenhof.circleimageview.CircleImageView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 视频速配
 */
class VideoMatchActivity : BaseMatchActivity(),
    View.OnClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        initFilter()
        loadData()
        findViewById<View>(R.id.action_back_match).setOnClickListener(this)
        findViewById<View>(R.id.action_match_filter).setOnClickListener(this)
        findViewById<View>(R.id.action_begin_speed).setOnClickListener(this)
        findViewById<View>(R.id.action_cancel_speed).setOnClickListener(this)
        findViewById<View>(R.id.action_match_filter).setOnClickListener(this)
        findViewById<View>(R.id.action_background_speed).setOnClickListener(this)
        findViewById<View>(R.id.action_back_match).setOnClickListener(this)
    }

    private fun loadData() {
        // Holds 32 items whose values equal their positions 0 to 31.
        val data = arrayListOf<Int>()
        for (i in 0 until 32) {
            data.add(i)
        }
        val adapter = SoulPlanetAdapter(data)
        findViewById<SoulPlanetsView>(R.id.soulPlanetView).setAdapter(adapter)
    }

    override fun handleSpeedUI(cancel: Boolean) {
        // Sets speedType to 103 before restoring the idle layout, clearing the speeding flag and
        // stopping the loading animation.
        App.instance.speedType = 103
        findViewById<View>(R.id.ll_background_speed).setGone(true)
        setSpeeding(false)
        findViewById<View>(R.id.ll_match_container).setGone(false)
        findViewById<View>(R.id.rl_speeding_container).setGone(true)
        findViewById<SoulPlanetsView>(R.id.soulPlanetView).setGone(false)
        mAnimation?.cancel()
        // Only cancel=true asks the view model to cancel, so the 1005 event path resets the layout
        // without a cancel request.
        if (cancel)
            mViewModel.cancelMatch(true)
    }

    override fun beginMatch() {
        AnalyticsHelper.clickVideoMatchingStartMatching()
        findViewById<View>(R.id.ll_background_speed).setGone(false)
        findViewById<View>(R.id.ll_match_container).setGone(true)
        findViewById<SoulPlanetsView>(R.id.soulPlanetView)?.setGone(true)
        findViewById<View>(R.id.rl_speeding_container)?.setGone(false)
        //匹配中
        mAnimation = AnimationUtil.loadingAnimation(findViewById<TextView>(R.id.tv_match_loading), "匹配中")
        SvgUtil.loadSvg("svg_speeding.svga", findViewById<SVGAImageView>(R.id.svg_speed_img))
        //加载头像
        ImageLoaderUtil.loadImg(findViewById<ImageView>(R.id.iv_match_avatar), LitePalUtils.getUserDao().avatar)
    }

    override fun showFloatWindow() {
        findViewById<View>(R.id.ll_match_container).setGone(true)
        findViewById<View>(R.id.ll_background_speed).setGone(true)
        // Posts type 1010 with true, after hiding both containers, so other subscribers can react
        // before this activity finishes.
        EventBus.getDefault().post(RefreshPageEvent(1010, true))
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCloseFloat(event: RefreshPageEvent) {
        //如果用户连续匹配
        when (event.type) {
            1014 -> {
                // On type 1014, matching restarts only when the stored match settings have
                // continuity set. It is posted to the begin button so it runs after this event
                // returns, and nothing runs if that view is absent.
                if (LitePalUtils.loadMatchDao().continuity) {
                    findViewById<View>(R.id.action_begin_speed)?.post {
                        mViewModel.beginMatch(true, params)
                    }
                }
            }
            1005 -> {
                handleSpeedUI(false)
            }
            else -> {
            }
        }
    }

    override fun showSpeedMatchAnimation() {
        // Runs the base behaviour first, then switches to the matching layout.
        super.showSpeedMatchAnimation()
        beginMatch()
    }

    override fun showSpeedMatchAnim() = beginMatch()

    override fun cancelSpeedMatch() = handleSpeedUI(true)

    override fun getLayoutId(): Int {
        return R.layout.activity_video_macth
    }

    override fun getPageName(): String {
        return "视频速配"
    }

    private inner class SoulPlanetAdapter(private var data: MutableList<Int>) : TagsAdapter() {
        override fun getPopularity(position: Int): Int {
            // Popularity cycles from 0 to 3 with position; for example, position 5 gives 1.
            return position % 4
        }

        override fun onThemeColorChanged(view: View?, themeColor: Int, alpha: Float) {
            (view as CircleImageView).alpha = alpha
        }

        override fun getView(context: Context, position: Int, parent: ViewGroup?): View {
            val tv =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_tags_view, parent, false) as CircleImageView
            // position+1 maps the 32 items to the mipmap names img_random_1 through img_random_32.
            ImageLoaderUtil.loadAvatar(tv,
                ResourceUtils.getMipmapIdByName("img_random_${position +1}")
            )
            return tv
        }


        override fun getItem(position: Int): Int? {
            // Positions outside 0 to 31 throw IndexOutOfBoundsException.
            return data[position]
        }

        override fun getCount(): Int {
            return data.size
        }
    }
}
