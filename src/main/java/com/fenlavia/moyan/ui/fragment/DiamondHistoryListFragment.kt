/*
 * Fills DetailListFragment for the past diamond records: DiamondHistoryListAdapter rows, pages
 * from diamondHistoryData, loaded by loadDiamondHistoryList.
 */
package com.fenlavia.moyan.ui.fragment

import com.fenlavia.moyan.adapter.DiamondHistoryListAdapter
import com.fenlavia.moyan.bean.RechargeHistoryInfo

/** 往期钻石明细 */
class DiamondHistoryListFragment : DetailListFragment<RechargeHistoryInfo>() {
    override fun createAdapter() = DiamondHistoryListAdapter()
    override fun liveData() = mViewModel.diamondHistoryData
    override fun load(page: Int) = mViewModel.loadDiamondHistoryList(page)
    override fun getPageName() = "往期钻石明细"
}
