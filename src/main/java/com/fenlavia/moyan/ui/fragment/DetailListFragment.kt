/*
 * Shared paging for the record lists. Subclasses supply the adapter, the LiveData that delivers
 * pages, and the load call. mPage holds the page asked for last: load-more raises it before
 * loading, pull-to-refresh resets it to 1. The observer uses it to replace the list on page 1 and
 * append on any later page. The refresh spinner stops when the view model's refreshFinish fires.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.databinding.FragmentBaseListBinding
import com.fenlavia.moyan.ui.viewmodel.DetailListViewModel

/** A paged list of DetailListViewModel (diamond or cash-out records): refresh, load more, empty view. */
abstract class DetailListFragment<T> : BaseFragment<DetailListViewModel>(), OnRefreshListener {

    private val binding by binding<FragmentBaseListBinding>()
    private var mPage = 1
    /**
     * Set in initView from createAdapter; reading it before that throws.
     */
    internal lateinit var mAdapter: BaseQuickAdapter<T, BaseViewHolder>

    abstract fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    abstract fun liveData(): MutableLiveData<BasePageResponse<T>>

    abstract fun load(page: Int)

    override fun initView(savedInstanceState: Bundle?) {
        mAdapter = createAdapter()
        binding.recyclerList.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerList.adapter = mAdapter
        // ++mPage raises the counter before the call, so page 1 is followed by 2.
        mAdapter.loadMoreModule.setOnLoadMoreListener { load(++mPage) }
        binding.refreshList.setOnRefreshListener(this)
    }

    override fun initObserver() {
        liveData().observe(this) {
            // On page 1 the rows are replaced, which clears old rows after a refresh.
            if (mPage == 1) mAdapter.setList(it.records) else mAdapter.addData(it.records)
            mAdapter.loadMoreModule.loadMoreComplete()
            // An empty page, or one marked hasMore false, ends load more after the complete call
            // above. On page 1 the empty view is also set, and the adapter shows it when it holds
            // no rows.
            if (it.records.isNullOrEmpty() || !it.hasMore) {
                if (mPage == 1) mAdapter.setEmptyView(R.layout.layout_empty_view)
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
        mViewModel.defUI.refreshFinish.observe(this) { binding.refreshList.finishRefresh() }
    }

    /**
     * Loads whatever page mPage holds, 1 on first display.
     */
    override fun lazyLoad() = load(mPage)

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting before loading makes the observer replace the list, not append to it.
        mPage = 1
        load(mPage)
    }

    override fun getLayoutId() = R.layout.fragment_base_list

    override fun viewModelClass() = DetailListViewModel::class.java
}
