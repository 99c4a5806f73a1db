/*
 * Shows the user's friends as a list with pull-to-refresh and paged load-more. A page counter,
 * mPage, is reset to 1 by refresh and raised by load-more, and that page is then requested from
 * the view model. The friendData observer replaces the rows on page 1 and appends them on later
 * pages. A separate refreshFinish signal stops the refresh spinners, and tapping an item's detail
 * child opens that user's personal center.
 */
package com.fenlavia.moyan.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dylanc.viewbinding.binding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.MineFriendsAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.databinding.FragmentBaseListBinding
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.FriendViewModel

/**
 * 我的密友
 */
class MineFriendFragment : BaseFragment<FriendViewModel>(), OnRefreshListener {

    private val binding by binding<FragmentBaseListBinding>()

    /**
     * Page to request next; page 1 replaces the list, any higher page appends to it.
     */
    private var mPage = 1

    private lateinit var mAdapter: MineFriendsAdapter

    companion object {
        fun newInstance() = MineFriendFragment()
    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        mViewModel.friendData.observe(this) {
            // After a refresh mPage is 1, so setList drops the old rows; after two load-mores it
            // is 3, so rows are appended.
            if (mPage == 1) {
                mAdapter.setList(it.records)
            } else {
                mAdapter.addData(it.records)
            }
            mAdapter.loadMoreModule.loadMoreComplete()
            // An empty page or hasMore false ends paging; the empty view is shown only when the
            // first page itself has no more data.
            if (it.records.isNullOrEmpty() || !it.hasMore) {
                if (mPage == 1) {
                    mAdapter.setEmptyView(R.layout.layout_empty_view)
                }
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
        mViewModel.defUI.refreshFinish.observe(this) {
            // Both are finished because the same signal follows either gesture.
            binding.refreshList.finishRefresh()
            binding.refreshList.finishLoadMore()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mAdapter = MineFriendsAdapter()
        binding.recyclerList.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mAdapter
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Raised before loading so the following page is fetched.
            mPage++
            loadData()
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val followData = mAdapter.data[position]
            if (view.id == R.id.action_goto_detail) {
                PersonalCenterActivity.actionStart(
                    mActivity, followData.userBasic.userId, followData.userBasic.avatar
                )
            }
        }
        initRefresh()
    }

    private fun initRefresh() {
        binding.refreshList.setOnRefreshListener(this)
    }

    override fun lazyLoad() {
        loadData()
    }

    fun loadData() {
        mViewModel.loadFriendsData(mPage)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        loadData()
    }

    override fun getLayoutId() = R.layout.fragment_base_list

    override fun viewModelClass() = FriendViewModel::class.java

    override fun getPageName() = "密友"

}
