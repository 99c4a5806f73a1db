/*
 * Fills DetailListFragment for the current diamond records: RechargeRecordAdapter rows, pages from
 * diamondLiveData, loaded by loadDiamondList.
 */
package com.fenlavia.moyan.ui.fragment

import com.fenlavia.moyan.adapter.RechargeRecordAdapter
import com.fenlavia.moyan.bean.RechargeRecordInfo

/** 钻石明细 */
class DiamondListFragment : DetailListFragment<RechargeRecordInfo>() {
    override fun createAdapter() = RechargeRecordAdapter()
    override fun liveData() = mViewModel.diamondLiveData
    override fun load(page: Int) = mViewModel.loadDiamondList(page)
    override fun getPageName() = "钻石明细"
}
