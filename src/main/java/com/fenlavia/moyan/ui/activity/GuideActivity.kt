/*
 * Plays an onboarding slideshow of image URLs taken from the InitInfo in the launch Intent, then
 * moves on to MainActivity. A ViewPager shows one inflated image per URL, and a PageIndicatorView
 * follows the selected page. The user leaves either with the skip button or by dragging past the
 * last page. Three flags shared with the page listener, isLastPage, isDragPage and canJumpPage,
 * decide when such a drag counts. If the Intent carries no InitInfo, neither the pager nor the
 * skip button is set up.
 */
package com.fenlavia.moyan.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.BarUtils
import com.rd.PageIndicatorView
import com.tendcloud.dot.DotOnclickListener
import com.tendcloud.dot.DotXOnPageChangeListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.NoViewModel
import com.fenlavia.moyan.bean.login.InitInfo
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.utils.ImageLoaderUtil

class GuideActivity : BaseActivity<NoViewModel>() {

    private var mInitInfo: InitInfo? = null

    /**
     * Cleared after the first drag past the end starts MainActivity, so later scroll callbacks do
     * not start it again.
     */
    private var canJumpPage: Boolean = true

    /**
     * Whether the pager shows its final image; onPageScrolled reads it to detect a drag past the
     * end.
     */
    private var isLastPage: Boolean = false

    /**
     * True only while the user's finger is dragging the pager.
     */
    private var isDragPage: Boolean = false

    override fun viewModelClass(): Class<NoViewModel> {
        return NoViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Moves the skip button down by the status bar height so it sits below the bar.
        findViewById<TextView>(R.id.tv_skip_guide).run {
            (layoutParams as RelativeLayout.LayoutParams).topMargin = BarUtils.getStatusBarHeight()
        }

        mInitInfo = intent.getParcelableExtra<InitInfo>(EXTRA_INIT_INFO)?.apply {
            initViewPager(this)
            findViewById<TextView>(R.id.tv_skip_guide).setOnClickListener(DotOnclickListener.getDotOnclickListener {
                // Inside apply, this refers to the InitInfo, which is passed on to MainActivity.
                MainActivity.actionStart(this@GuideActivity, this)
            })
        }
    }

    private fun initViewPager(initInfo: InitInfo) {
        findViewById<PageIndicatorView>(R.id.guide_indicator).setCount(initInfo.guide.size)
        findViewById<PageIndicatorView>(R.id.guide_indicator).setSelected(0)
        // With a single image, the first page is already the last one, and onPageSelected would
        // never set this flag.
        isLastPage = initInfo.guide.size == 1
        findViewById<ViewPager>(R.id.view_pager_guide).run {
            adapter = GuidePagerAdapter(initInfo.guide)
        }
        findViewById<ViewPager>(R.id.view_pager_guide).run {
            addOnPageChangeListener(
                DotXOnPageChangeListener.getDotOnPageChangeListener(this,
                    object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {
                            // 1 is ViewPager.SCROLL_STATE_DRAGGING; settling or idle states clear
                            // the flag.
                            isDragPage = state == 1
                        }

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            // On the last page, a forward drag cannot move the pager, so the
                            // offset stays 0 pixels while dragging, and this is taken as a swipe
                            // past the end. canJumpPage lets it fire only once.
                            if (isLastPage && isDragPage && positionOffsetPixels == 0 && canJumpPage) {
                                canJumpPage = false
                                MainActivity.actionStart(this@GuideActivity, initInfo)
                            }
                        }

                        override fun onPageSelected(position: Int) {
                            // For 4 images, selecting position 3 sets the flag, and moving back to
                            // position 2 clears it.
                            isLastPage = position == initInfo.guide.size - 1
                            findViewById<PageIndicatorView>(R.id.guide_indicator).setSelected(
                                position
                            )
                        }
                    })
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun getPageName(): String {
        return "引导页"
    }

    override fun darkMode(): Boolean {
        return true
    }

    override fun translateStatus(): Boolean {
        return true
    }

    private inner class GuidePagerAdapter(private val imgList: List<String>) : PagerAdapter() {
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the page view itself as the key, so an equality check
            // matches a page to its object.
            return view == obj
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The view is inflated without attaching and is then added by hand, because a
            // PagerAdapter must add its own page view to the container.
            return layoutInflater.inflate(R.layout.item_guide_img, container, false).apply {
                ImageLoaderUtil.loadImgNoPlace(
                    this as ImageView,
                    imgList[position]
                )
                container.addView(this)
            }
        }

        override fun getCount(): Int = imgList.size
    }

    companion object {

        private const val EXTRA_INIT_INFO = "extra_init_info"

        /**
         * InitInfo travels as a Parcelable extra, and initView reads it back under the same key.
         */
        fun actionStart(context: Context, initInfo: InitInfo) {
            Intent(context, GuideActivity::class.java).run {
                putExtra(EXTRA_INIT_INFO, initInfo)
                context.startActivity(this)
            }
        }
    }
}
