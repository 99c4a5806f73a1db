/*
 * Shows a paged list of video dating items in a two-column grid, with pull-to-refresh and
 * load-more. loadVideoDating increments mPage before each request, so the first request is page 1.
 * The observer replaces the list for page 1 and appends later pages. A page with fewer than 10
 * items ends loading. Tapping an item publishes the current list to VideoDatingListLiveData and
 * opens the player with the position and page. RefreshVideoDatingEvent appends pages and moves
 * mPage forward, and a RefreshPageEvent with a matching type triggers a refresh.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.dylanc.viewbinding.binding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.VideoDatingAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.databinding.FragmentBaseListBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.event.RefreshVideoDatingEvent
import com.fenlavia.moyan.ui.activity.videodating.VideoDatingPlayActivity
import com.fenlavia.moyan.ui.viewmodel.VideoDatingListLiveData
import com.fenlavia.moyan.ui.viewmodel.VideoDatingViewModel
import com.fenlavia.moyan.widget.CommonItemDecoration
import com.fenlavia.moyan.widget.EmptyView
import com.blankj.utilcode.util.SizeUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @comment 视频约会列表
 */
class VideoDatingListFragment : BaseFragment<VideoDatingViewModel>(), OnRefreshListener {

    companion object {
        fun newInstance(): VideoDatingListFragment {
            return VideoDatingListFragment()
        }
    }

    private val binding by binding<FragmentBaseListBinding>()
    private lateinit var mAdapter: VideoDatingAdapter

    /**
     * Once cleared by a short page or an empty event, it is set back only by onRefresh.
     */
    private var mCanLoadMore = true
    /**
     * Holds the last requested page, and 0 means nothing has been requested yet.
     */
    private var mPage = 0

    override fun getLayoutId(): Int = R.layout.fragment_base_list

    override fun getPageName(): String = "视频约会列表"

    override fun useEventBus(): Boolean = true

    override fun viewModelClass(): Class<VideoDatingViewModel> = VideoDatingViewModel::class.java

    override fun initData() {
        loadVideoDating()
    }

    override fun initObserver() {
        //视频约会列表数据
        observerVideoDatingList()
    }

    /**
     * 视频约会列表数据
     */
    private fun observerVideoDatingList() {
        mViewModel.videoDatingLiveData.observe(
            this
        ) {
            mAdapter.loadMoreModule.loadMoreComplete()
            // After a refresh, mPage goes from 0 to 1, so the new results replace the old list
            // instead of being added to it.
            if (mPage == 1) {
                mAdapter.setList(it)
            } else {
                it?.run { mAdapter.addData(this) }
            }
            // For example, 7 items end paging and 10 items allow another load. A null or empty
            // page also ends it.
            if (it == null || it.isEmpty() || it.size < 10) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
                mCanLoadMore = false
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.refreshList?.setOnRefreshListener(this)

        mAdapter = VideoDatingAdapter()

        binding.recyclerList?.run {
            setHasFixedSize(true)
            addItemDecoration(
                CommonItemDecoration(
                    SizeUtils.dp2px(10.0f),
                    38963
                )
            )
            layoutManager = GridLayoutManager(context, 2)
            adapter = mAdapter
        }

        mAdapter.run {
            setEmptyView(EmptyView(context).apply {
                setEmptyText("暂无约会女神")
            })

            //列表条目点击
            setOnItemClickListener { _, _, position ->
                VideoDatingListLiveData.videoDatingLiveData.postValue(mAdapter.data)
                // Passes the last requested page so the player knows how far paging has gone.
                VideoDatingPlayActivity.actionStart(mActivity, position, mPage)
            }

            //加载更多设置
            loadMoreModule.run {
                setOnLoadMoreListener {
                    // The listener still fires after paging has ended, but it sends no request.
                    if (mCanLoadMore) {
                        loadVideoDating()
                    }
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Setting mPage to 0 makes the next increment request page 1.
        mPage = 0
        mCanLoadMore = true
        // Ends the refresh animation right away rather than waiting for the data.
        binding.refreshList?.finishRefresh()
        loadVideoDating()
    }

    /**
     * 加载视频约会分页数据
     */
    private fun loadVideoDating() {
        mPage++
        mViewModel.loadVideoDatingList(mPage)
    }

    /**
     * 追加事件带回的分页数据，无数据时结束加载更多
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventAddVideoDating(event: RefreshVideoDatingEvent) {
        val data = event.data
        // Takes the event's page, so with page 4 the next load-more asks for page 5.
        mPage = event.page
        if (!data.isNullOrEmpty()) {
            mAdapter.addData(data)
        } else {
            mCanLoadMore = false
            mAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    /**
     * 收到对应类型的刷新事件时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventAddVideoDating(event: RefreshPageEvent) {
        // Only this type value refreshes the list. autoRefresh ends up in onRefresh through the
        // listener set in initView.
        if (event.type == 71000003) binding.refreshList?.autoRefresh()
    }
}
