/*
 * Shows a paged two-column grid of love stories under a collapsing app bar, with a button to
 * publish a story and taps that open a story's detail. initView sets up the toolbar, the list and
 * the app bar listener, then asks the view model for page 1, and initObserver puts each result
 * into the adapter. mPage is the shared state: load-more raises it, a matching refresh event
 * resets it to 1, and the observer reads it to decide between replacing and appending. The app bar
 * offset sets the toolbar and title alpha, and mCurrentState makes sure the back icon is only set
 * when the state changes.
 */
package com.fenlavia.moyan.ui.activity.lovestory

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.dylanc.viewbinding.binding
import com.google.android.material.appbar.AppBarLayout
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.lovestory.LoveStoryAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.databinding.ActivityLoveStoryBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.listener.AppBarStateChangeListener
import com.fenlavia.moyan.ui.viewmodel.LoveStoryViewModel
import com.fenlavia.moyan.widget.EmptyView
import com.fenlavia.moyan.widget.recyclerview.SpacesItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  爱情故事列表界面
 */
class LoveStoryActivity : BaseActivity<LoveStoryViewModel>(), View.OnClickListener {

    companion object {

        fun actionStart(context: Context) {
            context.startActivity(Intent(context, LoveStoryActivity::class.java))
        }
    }

    private val binding: ActivityLoveStoryBinding by binding()

    private lateinit var mAdapter: LoveStoryAdapter

    /**
     * 页数
     */
    private var mPage = 1

    /**
     * 当前AppbarLayout状态
     */
    private var mCurrentState = AppBarStateChangeListener.State.IDLE

    override fun getLayoutId() = R.layout.activity_love_story

    override fun translateStatus() = true

    override fun viewModelClass() = LoveStoryViewModel::class.java

    override fun useEventBus() = true

    override fun getPageName() = "陌颜爱情故事"

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            //顶部占位状态栏
            toolbarLoveStory.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
            toolbarLoveStory.setNavigationOnClickListener { finish() }
            //发布故事
            actionPublishStory.setOnClickListener(this@LoveStoryActivity)
            //初始化RecyclerView
            initRecycler()
            //TitleBar动画
            handleAppBarListener()
        }
        // Runs after initRecycler, so mAdapter exists before any result arrives; mPage is still 1,
        // so the first result replaces the list.
        loadLoveStory()
    }

    override fun initObserver() {
        mViewModel.loveStoryLiveData.observe(this) {
            // mPage is read when the result arrives, so page 1, including after a refresh,
            // replaces the list and any later page is appended.
            if (mPage == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
            }
            // Called before the emptiness check, so the loading footer is cleared whether or not
            // data came back.
            mAdapter.loadMoreModule.loadMoreComplete()
            // A null or empty page ends paging; only when the first page is empty is the empty
            // view with its sub text shown.
            if (it.isNullOrEmpty()) {
                if (mPage == 1) {
                    val emptyView = EmptyView(this)
                    emptyView.setEmptySubText("快来抢沙发(#^.^#)")
                    mAdapter.setEmptyView(emptyView)
                }
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_publish_story -> {
                //发布爱情故事
                LoveStoryContributionActivity.actionStart(this)
            }
        }
    }

    /**
     * AppbarLayout监听
     */
    private fun handleAppBarListener() {
        // The offset i is 0 when fully expanded and falls to -totalScrollRange when collapsed, so
        // the fraction runs from 0 to 1; with a range of 300 and i = -150 the fraction is 0.5.
        binding.appbarLoveStory.addOnOffsetChangedListener { appBarLayout: AppBarLayout, i: Int ->
            binding.toolbarLoveStory.setBackgroundColor(
                changeAlpha(
                    ContextCompat.getColor(applicationContext, R.color.color_white),
                    Math.abs(1.0f * i) / appBarLayout.totalScrollRange
                )
            )
            binding.titleBarLoveStory.setTitleColor(
                changeAlpha(
                    ContextCompat.getColor(applicationContext, R.color.color_333),
                    Math.abs(1.0f * i) / appBarLayout.totalScrollRange
                )
            )

            // Expanded uses the white back icon and both collapsed and in-between use the black
            // one; the icon is only set when mCurrentState differs from the new state.
            when {
                i == 0 -> {
                    if (mCurrentState != AppBarStateChangeListener.State.EXPANDED) {
                        setToolBarState(true)
                    }
                    mCurrentState = AppBarStateChangeListener.State.EXPANDED
                }
                Math.abs(i) >= appBarLayout.totalScrollRange -> {
                    if (mCurrentState != AppBarStateChangeListener.State.COLLAPSED) {
                        setToolBarState(false)
                    }
                    mCurrentState = AppBarStateChangeListener.State.COLLAPSED
                }
                else -> {
                    if (mCurrentState != AppBarStateChangeListener.State.IDLE) {
                        setToolBarState(false)
                    }
                    mCurrentState = AppBarStateChangeListener.State.IDLE
                }
            }
        }
    }

    /**
     * 调整透明度
     */
    private fun changeAlpha(color: Int, fraction: Float): Int {
        // Keeps the RGB channels and scales only the alpha, e.g. alpha 255 with fraction 0.4 gives
        // (255 * 0.4).toInt() = 102.
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * 设置ToolBar状态
     */
    private fun setToolBarState(isExpand: Boolean) {
        if (isExpand) {
            binding.titleBarLoveStory.setBackRes(R.mipmap.icon_white_back)
        } else {
            binding.titleBarLoveStory.setBackRes(R.mipmap.icon_black_back)
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecycler() {
        mAdapter = LoveStoryAdapter()
        binding.rvLoveStory.apply {
            setHasFixedSize(true)
            // Two items per row.
            layoutManager = GridLayoutManager(this@LoveStoryActivity, 2)
            adapter = mAdapter
            // The spacing of 4dp is turned into pixels for the current screen density.
            addItemDecoration(
                SpacesItemDecoration(SizeUtils.dp2px(4f))
            )
        }
        // Opens the detail screen with the postId of the item that was tapped.
        mAdapter.setOnItemClickListener { _, _, position ->
            LoveStoryDetailActivity.actionStart(
                this@LoveStoryActivity,
                mAdapter.getItem(position).postId
            )
        }
        // The page number is raised before the request, so the observer sees mPage > 1 and
        // appends.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage += 1
            loadLoveStory()
        }
    }

    /**
     * 加载爱情故事列表
     */
    private fun loadLoveStory() {
        // Sends the current mPage; the result comes back through loveStoryLiveData in
        // initObserver.
        mViewModel.loadLoveStoryList(mPage)
    }

    /**
     * Delivered on the main thread; only events whose type equals 600076 reload the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshLoveStory(event: RefreshPageEvent) {
        //刷新爱情故事列表
        if (event.type == 600076) {
            // Reset to 1 so the observer replaces the list instead of appending.
            mPage = 1
            loadLoveStory()
        }
    }
}
