/*
 * Lists the coin history page by page on top of BaseListActivity. initView triggers the first load
 * and hooks load-more to the same loadData, which increments mPage before asking
 * DetailListViewModel. The observer replaces the list when mPage is 1 and appends otherwise. It
 * then either marks load-more complete or ends it when the reply has no more pages.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlavia.moyan.adapter.RechargeHistoryAdapter
import com.fenlavia.moyan.base.BaseListActivity
import com.fenlavia.moyan.bean.RechargeHistoryInfo
import com.fenlavia.moyan.ui.viewmodel.DetailListViewModel
import com.fenlavia.moyan.widget.CommonItemDecoration

/** 金币明细 of the older recharge page */
class RechargeHistoryActivity : BaseListActivity<RechargeHistoryInfo, DetailListViewModel>() {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, RechargeHistoryActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadData() }
        loadData()
    }

    override fun initObserver() {
        mViewModel.coinHistoryData.observe(this) {
            if (mPage == 1) mAdapter.setList(it.records) else mAdapter.addData(it.records)
            // loadMoreEnd(true) stops further load-more calls with the end view hidden.
            if (it.hasMore) mAdapter.loadMoreModule.loadMoreComplete() else mAdapter.loadMoreModule.loadMoreEnd(true)
        }
        mViewModel.defUI.refreshFinish.observe(this) { finishRefresh() }
    }

    /**
     * mPage is advanced before the request, so a counter at 0 requests page 1, and that is the
     * page the observer's mPage == 1 check treats as first.
     */
    override fun loadData() = mViewModel.loadCoinHistoryList(++mPage)

    override fun loadAdapter() = RechargeHistoryAdapter()

    override fun itemDecoration() = CommonItemDecoration(1)

    override fun layoutManager() = LinearLayoutManager(this)

    override fun viewModelClass() = DetailListViewModel::class.java

    override fun getPageName() = "金币明细"
}
