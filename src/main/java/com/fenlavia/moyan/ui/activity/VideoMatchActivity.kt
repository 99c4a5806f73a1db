/*
 * Runs a speed-match screen in video or voice mode, video unless the extra says otherwise.
 * initView fills a rotating planet of 32 avatar tags, shows a per-minute coin price to users whose
 * gender is not girl, and routes clicks through DotOnclickListener to this activity. beginMatch
 * swaps the idle layout for a matching layout with a loading animation, an SVGA and the user's own
 * avatar, and handleSpeedUI swaps it back and can cancel the match in the view model. Main-thread
 * RefreshPageEvent messages either reset the screen or start another match, depending on the
 * stored match record's continuity flag.
 */
package com.fenlavia.moyan.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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
import com.fenlavia.moyan.widget.soulplanet.TagsAdapter

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.synthetic.main.activity_video_macth.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoMatchActivity : BaseMatchActivity(), View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.activity_video_macth

    override fun getPageName(): String = "视频速配"


    override fun initView(savedInstanceState: Bundle?) {
        initFilter()
        // When the extra is missing the screen starts in video mode, and the price text below
        // follows this flag.
        mSpeedVideo = intent.getBooleanExtra("extra_speed_video", true)
        loadData()
        if (!MMKVUtils.userGender.isGirl()) {
            tv_speed_price.text = if (mSpeedVideo) {
                "${LitePalUtils.getNumberConfig().video}金币/分钟"
            } else {
                "${LitePalUtils.getNumberConfig().voice}金币/分钟"
            }
        }
        action_back_match.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        action_match_filter.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        action_begin_speed.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        action_cancel_speed.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        action_match_filter.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        action_background_speed.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        action_back_match.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        //是否自动速配
        if (intent.getBooleanExtra("extra_continuity", false)) {
            // Posting queues the match start on the button's message queue, so it runs after
            // initView has finished wiring the screen.
            action_begin_speed?.post {
                (mViewModel as MatchViewModel).beginMatch(true, params_2)
            }
        }
    }

    private fun loadData() {
        val datas: MutableList<Int> = ArrayList()
        // The range 0..31 is inclusive, so the planet gets 32 items, one per avatar image.
        for (i in 0..31) { //模拟数据
            datas.add(i)
        }
        soulPlanetView.setAdapter(SoulPlanetAdapter(datas))
    }

    /**
     * Restores the idle layout and clears the speeding flag. Only a true cancel asks the view
     * model to stop the match, so a successful match resets the screen without cancelling it.
     */
    override fun handleSpeedUI(cancel: Boolean) {
        App.instance.setSpeedType(103)
        ll_background_speed.visibility = View.GONE
        setSpeeding(false)
        ll_match_container.visibility = View.VISIBLE
        rl_speeding_container.visibility = View.GONE
        soulPlanetView.visibility = View.VISIBLE
        // The animation is null until beginMatch has run, so the safe call skips it then.
        mAnimation?.cancel()
        if (cancel) {
            mViewModel.cancelMatch(true)
        }
    }

    override fun beginMatch() {
        AnalyticsHelper.clickVideoMatchingStartMatching()
        ll_background_speed.visibility = View.VISIBLE
        ll_match_container.visibility = View.GONE
        soulPlanetView?.visibility = View.GONE
        rl_speeding_container?.visibility = View.VISIBLE
        // Kept in mAnimation so that handleSpeedUI can stop it later.
        mAnimation = AnimationUtil.loadingAnimation(tv_match_loading, "匹配中")
        SvgUtil.loadSvg("svg_speeding.svga", svg_speed_img)
        ImageLoaderUtil.loadImg(this, iv_match_avatar, LitePalUtils.getUserDao().avatar)
    }

    /**
     * Hides both the idle and the background controls and posts type 1010 with the current mode.
     * What happens next is left to whoever handles that event.
     */
    override fun showFloatWindow() {
        ll_match_container.visibility = View.GONE
        ll_background_speed.visibility = View.GONE
        EventBus.getDefault().post(RefreshPageEvent(1010, mSpeedVideo))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCloseFloat(event: RefreshPageEvent) {
        // Type 1006 resets the screen and uses handleSpeedUI's argument-less form. 1005 and 1014
        // depend on the stored match record.
        if (event.getType() == 1006) {
            handleSpeedUI()
        } else if (event.getType() == 1005) {
            loge("收到速配成功通知")
            val matchDao = LitePalUtils.loadMatchDao()
            // This reduces to "no record, or continuity off". With no record the screen resets,
            // but with continuity on it stays in the matching layout and waits for 1014.
            if ((matchDao != null && !matchDao.continuity) || matchDao == null) {
                handleSpeedUI(false)
            }
        } else if (event.getType() == 1014) {
            val matchDao = LitePalUtils.loadMatchDao()
            // A new match starts only when the record asks for continuity. Without a record
            // nothing happens.
            if (matchDao != null && matchDao.continuity) {
                action_begin_speed?.post {
                    (mViewModel as MatchViewModel).beginMatch(true, params_2)
                }
            }
        }
    }

    override fun showSpeedMatchAnimation() {
        // The base animation runs first, and then the matching layout replaces the idle one.
        super.showSpeedMatchAnimation()
        beginMatch()
    }

    private inner class SoulPlanetAdapter(private val data: List<Int>) : TagsAdapter() {
        override fun getCount(): Int = data.size

        override fun getItem(position: Int): Int = data[position]

        /**
         * Only the alpha is applied, and themeColor is ignored. Every view must be a
         * CircleImageView or the cast throws.
         */
        override fun onThemeColorChanged(view: View?, themeColor: Int, alpha: Float) {
            (view as CircleImageView).alpha = alpha
        }

        override fun getView(context: Context, position: Int, parent: ViewGroup?): View {
            val view = LayoutInflater.from(context).inflate(R.layout.item_tags_view, parent, false) as CircleImageView
            // Mipmap names are 1-based, so position 0 loads img_random_1 and position 31 loads
            // img_random_32.
            ImageLoaderUtil.loadAvatar(context, view, ResourceUtils.getMipmapIdByName("img_random_" + (position + 1)))
            return view
        }

        /**
         * Popularity cycles through 0 to 3, so position 5 gives 1 and position 8 gives 0.
         */
        override fun getPopularity(position: Int): Int = position % 4
    }
}
