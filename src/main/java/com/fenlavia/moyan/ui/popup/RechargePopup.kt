/*
 * Bottom sheet for buying coins without leaving the screen. onCreate fills the plan list from
 * RechargeViewModel and the pay-way list with two fixed entries, and the recharge button hands the
 * selected plan and pay way to recharge(). The order is sent through the host activity's own view
 * model, so the popup only builds the parameters and closes. When the host is not a
 * ThirdPayActivity, or no plan has arrived, it opens the recharge page instead.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.PayWayAdapter
import com.fenlavia.moyan.adapter.RechargePlanAdapter
import com.fenlavia.moyan.base.PayViewModel
import com.fenlavia.moyan.bean.PayWayInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.LayoutRechargePopupBinding
import com.fenlavia.moyan.ui.activity.wallet.RechargeActivity
import com.fenlavia.moyan.ui.activity.wallet.ThirdPayActivity
import com.fenlavia.moyan.ui.viewmodel.RechargeViewModel

/**
 * 余额不足时的快捷充值: the coin plans and payment ways; the order is placed and paid through the
 * host's ThirdPayActivity, or on the recharge page when the host is not one.
 */
class RechargePopup(context: Context) : BottomPopupView(context) {

    private lateinit var binding: LayoutRechargePopupBinding
    private val mPlanAdapter = RechargePlanAdapter()
    private val mPayWayAdapter = PayWayAdapter()

    override fun getImplLayoutId(): Int = R.layout.layout_recharge_popup

    override fun onCreate() {
        super.onCreate()
        binding = LayoutRechargePopupBinding.bind(popupImplView)
        binding.recyclerRecharge.layoutManager = LinearLayoutManager(context)
        binding.recyclerRecharge.adapter = mPlanAdapter
        binding.recyclerPayWay.layoutManager = LinearLayoutManager(context)
        binding.recyclerPayWay.adapter = mPayWayAdapter
        // Taps only move the selection inside each adapter. recharge() later reads selectPlan and
        // selectPay back from them; pay way 0 maps to Alipay and any other index to WeChat Pay.
        mPlanAdapter.setOnItemClickListener { _, _, position -> mPlanAdapter.selectPlan(position) }
        mPayWayAdapter.setOnItemClickListener { _, _, position -> mPayWayAdapter.selectPayWay(position) }
        mPayWayAdapter.setList(listOf(PayWayInfo(0), PayWayInfo(1)))
        val viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.instance).create(RechargeViewModel::class.java)
        (context as? FragmentActivity)?.let { activity ->
            viewModel.rechargeData.observe(activity) { mPlanAdapter.setList(it.goldCoinList.filter { plan -> plan.actualGoldCoin > 0 }) }
        }
        // Plans only reach the adapter when the context is a FragmentActivity, because the
        // observer needs it as lifecycle owner. Otherwise the list stays empty and recharge()
        // opens RechargeActivity. Plans whose actualGoldCoin is 0 or less are dropped.
        viewModel.getRechargeData()
        binding.actionRecharge.setOnClickListener { recharge() }
    }

    private fun recharge() {
        val host = context as? ThirdPayActivity<*>
        // Either condition sends the user to the full recharge page instead of paying here.
        if (!mPlanAdapter.isNotEmpty() || host == null) {
            RechargeActivity.actionStart(context)
        } else {
            val params = hashMapOf<String, Any?>(
                "goodsCode" to mPlanAdapter.getItem(mPlanAdapter.selectPlan).code,
                "targetUserId" to MMKVUtils.userId,
                "businessType" to PayViewModel.BusinessType.RECHARGE_GOLD_COIN.value,
                "payType" to if (mPayWayAdapter.selectPay == 0) PayViewModel.PayType.ALIPAY.value else PayViewModel.PayType.WXPAY.value
            )
            // The callback takes pay()'s result, fires the host's dismissDialog event and passes
            // the result to thirdPay.
            host.mViewModel.pay(params) {
                host.mViewModel.defUI.dismissDialog.call()
                host.thirdPay(it)
            }
        }
        // Runs on both branches right away, before pay() answers, so the pay callback must not
        // rely on this popup.
        dismiss()
    }
}
