/*
 * Lists numbers on sale in a two-column grid, one page at a time. lazyLoad requests mPage,
 * load-more raises mPage first, and the observer replaces the list on page 1 and appends
 * otherwise. A tap opens PaymentPopup; the chosen pay method and the item's code go to
 * mViewModel.pay, and its response goes to thirdPay inherited from ThirdPayFragment.
 * paySuccessData then ends the loading dialog, shows the outcome and posts an EventBus refresh.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.PayViewModel
import com.fenlavia.moyan.bean.BeautifulNumberList
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.FragmentListBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.popup.PaymentPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.MallViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 在售靓号：type 1 个人、2 家族；numberType 1 顺子号、2 炸弹号、3 叠字号、4 特殊号。点一个号码即购买
 */
class MallNumberListFragment : ThirdPayFragment<MallViewModel>() {

    companion object {
        private const val EXTRA_TYPE = "extra_type"
        private const val EXTRA_NUMBER_TYPE = "extra_number_type"

        fun newInstance(type: Int, numberType: Int) = MallNumberListFragment().apply {
            arguments = Bundle().apply {
                putInt(EXTRA_TYPE, type)
                putInt(EXTRA_NUMBER_TYPE, numberType)
            }
        }
    }

    private val binding: FragmentListBinding by binding()
    private val mAdapter = NumberAdapter()
    private var mPage = 1
    /**
     * These getters read the arguments on every access. With arguments present but a key missing,
     * getInt gives 0 rather than the fallback 1.
     */
    private val mType get() = arguments?.getInt(EXTRA_TYPE) ?: 1
    private val mNumberType get() = arguments?.getInt(EXTRA_NUMBER_TYPE) ?: 1

    override fun getLayoutId() = R.layout.fragment_list

    override fun getPageName() = "靓号列表"

    override fun viewModelClass() = MallViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvList.layoutManager = GridLayoutManager(mActivity, 2)
        binding.rvList.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Raised before the request so the observer sees mPage > 1 and appends the answer
            // instead of replacing the list.
            mPage++
            loadData()
        }
        mAdapter.setOnItemClickListener { _, _, position -> buy(mAdapter.getItem(position)) }
    }

    /**
     * On first show mPage is still 1, so this loads the first page.
     */
    override fun lazyLoad() = loadData()

    private fun loadData() = mViewModel.loadBeautifulNumberList(mType, mNumberType, mPage)

    override fun initObserver() {
        (if (mNumberType == 4) mViewModel.specialNumberLiveData else mViewModel.straightNumberLiveData).observe(this) {
            if (mPage == 1) mAdapter.setList(it.records) else mAdapter.addData(it.records)
            mAdapter.loadMoreModule.loadMoreComplete()
            // When the server says there is nothing more, load-more is ended, and the true
            // argument asks the adapter to hide the end footer.
            if (!it.hasMore) mAdapter.loadMoreModule.loadMoreEnd(true)
        }
        mViewModel.paySuccessData.observe(this) {
            mViewModel.defUI.dismissDialog.call()
            // Only exactly 0.0 counts as success; any other value shows 支付失败 and posts no refresh.
            if (it != 0.0) {
                showCenterToast("支付失败")
                return@observe
            }
            showCenterToast("购买成功")
            // 61000001 刷新“我的靓号”：true 家族，false 个人
            EventBus.getDefault().post(RefreshPageEvent(61000001, mType == 2))
        }
    }

    private fun buy(item: BeautifulNumberList) {
        // The popup hands back payWay: payType 0 maps to Alipay and any other value to WeChat pay.
        PaymentPopup(mActivity) { payWay ->
            mViewModel.pay(mapOf(
                "goodsCode" to item.code, "targetUserId" to MMKVUtils.userId,
                "businessType" to if (mType == 2) PayViewModel.BusinessType.RECHARGE_FAMILY_RARE_NUMBER.value
                else PayViewModel.BusinessType.RECHARGE_USER_RARE_NUMBER.value,
                "payType" to if (payWay.payType == 0) PayViewModel.PayType.ALIPAY.value else PayViewModel.PayType.WXPAY.value
            )) {
                // The loading dialog is closed before the pay response is passed on to thirdPay.
                mViewModel.defUI.dismissDialog.call()
                thirdPay(it)
            }
        }.showPopup(mActivity)
    }

    private class NumberAdapter : BaseQuickAdapter<BeautifulNumberList, BaseViewHolder>(R.layout.item_mall_number), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: BeautifulNumberList) {
            holder.setText(R.id.tv_mall_number_content, item.number)
            // Price and term are formatted for display, for example amount 88 and days 30 show
            // "¥88" and "30天".
            holder.setText(R.id.tv_mall_number_price, "¥${item.amount}")
            holder.setText(R.id.tv_mall_number_time, "${item.days}天")
        }
    }
}
