/*
 * Shows a bottom popup with a phone-bill recharge offer and a list of payment ways, and passes the
 * chosen way to a callback. onCreate binds the inflated layout and builds the adapter, and only
 * then calls loadData, which fills the texts and the list. The pay button reads the adapter's
 * current selection, invokes the callback, then dismisses the popup.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.PayWayAdapter
import com.fenlavia.moyan.bean.PayWayInfo
import com.fenlavia.moyan.bean.RechargePhoneBillInfo
import com.fenlavia.moyan.databinding.LayoutRechargePhoneBillPopupBinding
import com.fenlavia.moyan.kt.setTextSize
import com.fenlavia.moyan.kt.setTextTypeface

/**
 * 选择支付方式充值话费
 */
class RechargePhoneBillPopup : BottomPopupView {

    private lateinit var binding: LayoutRechargePhoneBillPopupBinding
    private lateinit var mAdapter: PayWayAdapter

    /**
     * This and mRechargePhoneBillInfo are set only by the three-argument constructor; loadData and
     * the pay button read them, so the popup must be built with that constructor.
     */
    private lateinit var mCallback: (PayWayInfo) -> Unit

    private lateinit var mRechargePhoneBillInfo: RechargePhoneBillInfo

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        rechargePhoneBillInfo: RechargePhoneBillInfo,
        callBack: (PayWayInfo) -> Unit
    ) : this(context) {
        this.mCallback = callBack
        this.mRechargePhoneBillInfo = rechargePhoneBillInfo
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_recharge_phone_bill_popup
    }

    @SuppressLint("SetTextI18n")
    private fun loadData() {
        //钱数
        binding.tvMoney.setTextSize(
            14f, 32f,
            "￥", "${mRechargePhoneBillInfo.money}"
        )
        binding.tvMoney.setTextTypeface(context)
        //金币数
        binding.tvCoin.text = "${mRechargePhoneBillInfo.gold}金币"
        //赠送话费
        binding.tvPhoneBill.text =
            "充值返赠${mRechargePhoneBillInfo.elephoneCharge}元话费"

        val payWayList: MutableList<PayWayInfo> = mutableListOf()

        // Builds PayWayInfo(0) and PayWayInfo(1), so the list always holds two entries.
        for (i in 0..1) {
            payWayList.add(PayWayInfo(i))
        }

        mAdapter.setList(payWayList)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = LayoutRechargePhoneBillPopupBinding.bind(popupImplView)

        mAdapter = PayWayAdapter()

        binding.recyclerPaymentWay.layoutManager =
            LinearLayoutManager(binding.recyclerPaymentWay.context)
        binding.recyclerPaymentWay.adapter = mAdapter

        // Clicking a row passes its position to selectPayWay; the pay button later reads
        // mAdapter.selectPay.
        mAdapter.setOnItemClickListener { _, _, i ->
            mAdapter.selectPayWay(i)
        }

        // Runs after mAdapter is assigned, since loadData calls setList on it.
        loadData()

        binding.actionPaymentNow.setOnClickListener {
            val payWayInfo = mAdapter.getItem(mAdapter.selectPay)
            mCallback.invoke(payWayInfo)
            dismiss()
        }
    }
}
