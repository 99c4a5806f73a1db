/*
 * Lists coin records page by page on top of BaseListActivity. initView triggers the first load and
 * hooks load-more to the same loadData, which increments mPage before asking DetailListViewModel.
 * The observer replaces the list when mPage is 1 and appends otherwise. It then marks load-more
 * complete, or ends it when hasMore is false.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlavia.moyan.adapter.RechargeRecordAdapter
import com.fenlavia.moyan.base.BaseListActivity
import com.fenlavia.moyan.bean.RechargeRecordInfo
import com.fenlavia.moyan.ui.viewmodel.DetailListViewModel
import com.fenlavia.moyan.widget.CommonItemDecoration

/** 金币明细 */
class RechargeRecordActivity : BaseListActivity<RechargeRecordInfo, DetailListViewModel>() {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, RechargeRecordActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadData() }
        loadData()
    }

    override fun initObserver() {
        mViewModel.coinRecordData.observe(this) {
            // First page replaces the list; each later page appends to it.
            if (mPage == 1) mAdapter.setList(it.records) else mAdapter.addData(it.records)
            if (it.hasMore) mAdapter.loadMoreModule.loadMoreComplete() else mAdapter.loadMoreModule.loadMoreEnd(true)
        }
        mViewModel.defUI.refreshFinish.observe(this) { finishRefresh() }
    }

    /**
     * Pre-increment: a counter at 0 requests page 1, matching the observer's first-page check.
     */
    override fun loadData() = mViewModel.loadCoinRecordList(++mPage)

    override fun loadAdapter() = RechargeRecordAdapter()

    override fun itemDecoration() = CommonItemDecoration(1)

    override fun layoutManager() = LinearLayoutManager(this)

    override fun viewModelClass() = DetailListViewModel::class.java

    override fun getPageName() = "金币明细"
}
