/*
 * Fills DetailListFragment for the past cash-out records: ExchangeHistoryListAdapter rows, pages
 * from exchangeHistoryData, loaded by loadExchangeHistoryList.
 */
package com.fenlavia.moyan.ui.fragment

import com.fenlavia.moyan.adapter.ExchangeHistoryListAdapter
import com.fenlavia.moyan.bean.ExchangeHistoryInfo

/** 往期兑现记录 */
class ExchangeHistoryListFragment : DetailListFragment<ExchangeHistoryInfo>() {
    override fun createAdapter() = ExchangeHistoryListAdapter()
    override fun liveData() = mViewModel.exchangeHistoryData
    override fun load(page: Int) = mViewModel.loadExchangeHistoryList(page)
    override fun getPageName() = "往期兑现记录"
}
