/*
 * Shows a paged two-column grid of recommended items loaded through RecommendViewModel, with
 * pull-to-refresh, load-more and tap-to-open-profile. Both refresh and load-more set mPage and
 * then call loadRecommend(mPage). The recommendData observer reads the same mPage to decide
 * whether to replace or append, so the page must be set before each request. refreshFinish from
 * the view model stops the refresh animation. An EventBus event scrolls the list up and sets
 * mScrollTop, so that reaching the first item triggers one refresh.
 */
package com.fenlavia.moyan.ui.fragment.home

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.RecommendAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.scrollToTop
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.RecommendViewModel
import com.fenlavia.moyan.widget.CommonItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HotFragment : BaseFragment<RecommendViewModel>(), OnRefreshListener {

    /**
     * page
     * */
    private var mPage = 1

    /**
     * Holds the result of scrollToTop from onScrollTop; while true, the next scroll-state change
     * that finds item 0 fully visible clears it and starts one auto refresh.
     */
    private var mScrollTop = false

    private lateinit var mAdapter: RecommendAdapter

    private lateinit var mLayoutManager: GridLayoutManager

    companion object {
        @JvmStatic
        fun newInstance() = HotFragment()
    }

    override fun useEventBus() = true

    override fun getLayoutId() = R.layout.fragment_base_list

    override fun viewModelClass() = RecommendViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        // Runs first because mAdapter and mLayoutManager are lateinit and are used by the
        // listeners and observers set up later.
        initRecycler()
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_list).apply {
            setOnRefreshListener(this@HotFragment)
            // Starts the refresh animation and calls onRefresh below, which resets to page 1 and
            // requests it.
            autoRefresh()
        }
    }

    /**
     * 初始化数据
     * */
    override fun initData() {
        // Uses the default refresh = true, so this resets mPage to 1 and also shows the refresh
        // animation.
        loadHotData()
    }

    private fun initRecycler() {
        mAdapter = RecommendAdapter()
        mLayoutManager = GridLayoutManager(mActivity, 2)
        requireView().findViewById<RecyclerView>(R.id.recycler_list).apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = mLayoutManager
            addItemDecoration(CommonItemDecoration(SizeUtils.dp2px(8f), 38963))
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                /**
                 * 列表滑动到顶部是刷新
                 * */
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Checked on every scroll-state change; only a scroll started by onScrollTop
                    // has set the flag, so manual scrolling to the top does not refresh.
                    if (mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 && mScrollTop) {
                        mScrollTop = false
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_list)
                            ?.autoRefresh()
                    }
                }
            })
        }

        mAdapter.apply {
            adapterAnimation = AlphaInAnimation()
            setEmptyView(R.layout.layout_empty_view)
            loadMoreModule.setOnLoadMoreListener {
                // The page is incremented before the request, so the observer sees a value above 1
                // and appends. For example, page 1 becomes 2 and its items are added after the
                // first page.
                mPage++
                loadHotData(false)
            }

            setOnItemClickListener { _, _, position ->
                val data = this@HotFragment.mAdapter.data[position]
                PersonalCenterActivity.actionStart(mActivity, data.userBasic.userId)
            }
        }
    }

    /**
     * 刷新完成监听
     * */
    override fun initObserver() {
        observerHot()
        mViewModel.defUI.refreshFinish.observe(this, Observer {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_list).finishRefresh()
        })
    }

    /**
     * 监听热门列表数据
     * */
    private fun observerHot() {
        // An empty result marks load-more as finished. Otherwise page 1 replaces the list
        // (setList) and later pages are appended (addData). For example, after a refresh the list
        // holds only page 1, and after two load-mores it holds pages 1 to 3.
        mViewModel.recommendData.observe(this, Observer { data ->
            if (data.isEmpty()) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
            if (mPage == 1) {
                mAdapter.setList(data)
            } else {
                mAdapter.addData(data)
            }
            mAdapter.loadMoreModule.loadMoreComplete()
        })
    }

    /**
     * 加载热门列表
     * @param refresh 是否是刷新
     * */
    private fun loadHotData(refresh: Boolean = true) {
        if (refresh) {
            // Reset before requesting, so the observer replaces the list instead of appending to
            // it.
            mPage = 1
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_list).autoRefresh()
        }
        mViewModel.loadRecommend(mPage)
    }

    /**
     * 列表滑动到顶部
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScrollTop(event: RefreshPageEvent) {
        // Only events with type 1025 and data 0 are handled, and only while this fragment is
        // visible to the user, so hidden pages do not scroll.
        if (event.type == 1025 && event.data == 0) {
            if (userVisibleHint) {
                mScrollTop = scrollToTop(mLayoutManager.findFirstVisibleItemPosition(),
                    requireView().findViewById<RecyclerView>(R.id.recycler_list))
            }
        }
    }

    /**
     * Called by the refresh layout on a pull or an autoRefresh; it always restarts from page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadHotData(true)
    }

    override fun getPageName() = "首页推荐"
}
