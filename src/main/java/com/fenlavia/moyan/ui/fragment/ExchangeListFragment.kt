/*
 * Fills DetailListFragment for the current cash-out records, loaded through loadExchangeList, and
 * adds a tap handler to the adapter.
 */
package com.fenlavia.moyan.ui.fragment

import com.fenlavia.moyan.adapter.ExchangeListAdapter
import com.fenlavia.moyan.bean.ExchangeRecordInfo
import com.fenlavia.moyan.ui.activity.mine.ExchangeStateActivity

/** 兑现记录; a failed cash-out opens its detail. */
class ExchangeListFragment : DetailListFragment<ExchangeRecordInfo>() {
    override fun createAdapter() = ExchangeListAdapter().apply {
        setOnItemClickListener { _, _, position ->
            if (getItem(position).status in listOf(3, 5, 7, 8)) ExchangeStateActivity.actionStart(mActivity, getItem(position).id)
        }
    }
    override fun liveData() = mViewModel.exchangeLiveData
    override fun load(page: Int) = mViewModel.loadExchangeList(page)
    override fun getPageName() = "兑现记录"
}
