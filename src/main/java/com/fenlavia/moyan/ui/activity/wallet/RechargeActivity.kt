/*
 * Shows the user's coin balance and a list of recharge plans loaded through RechargeViewModel, and
 * starts a payment when a plan's pay button is tapped. initView wires up the title bar and the
 * first-recharge banner, builds the list adapter, and then requests the data. The observers
 * registered in initObserver fill in the balance and the list, and they handle the payment result.
 * A tap opens PaymentPopup for a plan with a fixed coin count, or PaymentMorePopup for a custom
 * amount; either one sends the order parameters to mViewModel.pay and hands the response to
 * thirdPay. A successful payment posts event 800001, which this activity also receives and answers
 * by reloading its data, and the treasure-box popup's callback posts 1003, which re-evaluates the
 * first-recharge banner.
 */
package com.fenlavia.moyan.ui.activity.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.PayViewModel
import com.fenlavia.moyan.bean.RechargePlanInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityRechargeBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.formatNoZero
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setTextTypeface
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.mine.RechargeRecordActivity
import com.fenlavia.moyan.ui.popup.PaymentMorePopup
import com.fenlavia.moyan.ui.popup.PaymentPopup
import com.fenlavia.moyan.ui.popup.TreasureBoxPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.RechargeViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.CommonItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 充值界面
 */
class RechargeActivity : ThirdPayActivity<RechargeViewModel>(), View.OnClickListener {

    private val binding by binding<ActivityRechargeBinding>()

    /** 判断是否是电话卡充值 */
    private var hasTelRecharge = false

    /** 充值列表 */
    private lateinit var mAdapter: RechargePlanAdapter

    override fun getPageName(): String = "充值"

    override fun getLayoutId(): Int = R.layout.activity_recharge

    override fun viewModelClass(): Class<RechargeViewModel> = RechargeViewModel::class.java

    override fun useEventBus(): Boolean = true

    override fun darkMode(): Boolean = true

    override fun initObserver() {
        observerRechargeData()
        observerPaySuccessData()
    }

    private fun observerRechargeData() {
        // Each emission replaces the whole list with goldCoinList and reformats the balance
        // through formatNoZero.
        mViewModel.rechargeData.observe(this) {
            binding.tvMineCoin.run {
                text = formatNoZero(it.goldCoinAmount.toString())
                setTextTypeface(this@RechargeActivity)
            }
            mAdapter.setList(it.goldCoinList)
        }
    }

    /**
     * 观察支付结果
     */
    private fun observerPaySuccessData() {
        mViewModel.paySuccessData.observe(this) {
            mViewModel.defUI.dismissDialog.call()
            // A value of 0.0 counts as success; any other value shows the failure toast. The
            // loading dialog is dismissed first in both cases.
            if (it == 0.0) {
                showCenterToast("充值成功")
                // Stores the flag of the plan tapped last; the preference is written only here,
                // after a successful payment.
                MMKVUtils.hasTelephoneCharge = hasTelRecharge
                // This activity subscribes to the same event, and onRefreshPageEvent answers
                // 800001 by reloading the recharge data, so the balance updates after paying.
                EventBus.getDefault().post(RefreshPageEvent(800001))
                // The box popup appears only when mTreasureBoxInfo is non-null. Its callback
                // clears firstChargeShow and posts 1003, so showFirstRecharge then hides the
                // banner.
                mTreasureBoxInfo?.let { info ->
                    TreasureBoxPopup(this, info, {
                        MMKVUtils.firstChargeShow = false
                        EventBus.getDefault().post(RefreshPageEvent(1003))
                    }).showPopup(this)
                }
            } else {
                showCenterToast("支付失败")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarRecharge.setRightTitle("充值记录")
        binding.titleBarRecharge.rightView.setOnClickListener(this)
        binding.svgFirstRecharge.setOnClickListener(this)
        showFirstRecharge()
        initRecycler()
        // mAdapter is assigned in initRecycler before this request is made; the rechargeData
        // observer calls mAdapter.setList when the data arrives.
        mViewModel.getRechargeData()
    }

    /** 首冲页面是否显示 */
    private fun showFirstRecharge() {
        // setGone(true) hides the banner, so it is visible only while firstChargeShow is true.
        binding.svgFirstRecharge.setGone(MMKVUtils.firstChargeShow.not())
    }

    private fun initRecycler() {
        mAdapter = RechargePlanAdapter()
        binding.recyclerRechargePlan.run {
            addItemDecoration(CommonItemDecoration(40))
            layoutManager = LinearLayoutManager(this@RechargeActivity)
            adapter = mAdapter
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            // Set on every child tap, before any popup opens, so the value saved on success comes
            // from the most recently tapped plan.
            hasTelRecharge = item.hasTelephoneCharge
            when (view.id) {
                R.id.tv_pay_recharge -> {
                    // A plan with a positive actualGoldCoin has a fixed price and goes straight to
                    // choosing a payment method. Any other plan opens PaymentMorePopup, whose
                    // result also supplies customMoney.
                    if (item.actualGoldCoin > 0) {
                        PaymentPopup(this) {
                            val params = HashMap<String, Any>()
                            params["goodsCode"] = item.code
                            params["targetUserId"] = MMKVUtils.userId
                            params["businessType"] = PayViewModel.BusinessType.RECHARGE_GOLD_COIN.value
                            // A payType of 0 from the popup selects ALIPAY; any other value
                            // selects WXPAY.
                            params["payType"] =
                                if (it.payType == 0) PayViewModel.PayType.ALIPAY.value else PayViewModel.PayType.WXPAY.value
                            // The success callback dismisses the loading dialog and passes the
                            // order response to thirdPay.
                            mViewModel.pay(params, {
                                mViewModel.defUI.dismissDialog.call()
                                thirdPay(it)
                            })
                        }.showPopup(this)
                        // Returning here stops the custom-amount popup below from also opening for
                        // a fixed-price plan.
                        return@setOnItemChildClickListener
                    }
                    PaymentMorePopup(this, item, {
                        val params = HashMap<String, Any>()
                        params["goodsCode"] = item.code
                        params["customMoney"] = it.customMoney
                        params["targetUserId"] = MMKVUtils.userId
                        params["businessType"] = PayViewModel.BusinessType.RECHARGE_GOLD_COIN.value
                        params["payType"] =
                            if (it.payType == 0) PayViewModel.PayType.ALIPAY.value else PayViewModel.PayType.WXPAY.value
                        mViewModel.pay(params, {
                            mViewModel.defUI.dismissDialog.call()
                            thirdPay(it)
                        })
                    }).showPopup(this)
                }
                else -> {}
            }
        }
    }

    /**
     * Runs on the main thread because both branches touch views or start a view-model request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPageEvent(event: RefreshPageEvent) {
        when (event.type) {
            1003 -> {
                showFirstRecharge()
            }

            800001 -> {
                mViewModel.getRechargeData()
            }

            else -> {}
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // This is the id matched for the title bar's right view, which initView labels 充值记录
            // and routes to this listener.
            R.id.toolbar_right_edit -> {
                RechargeRecordActivity.actionStart(this)
            }

            R.id.svg_first_recharge -> {
                showFirstChargeDialog()
            }

            else -> {}
        }
    }

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, RechargeActivity::class.java)
            context.startActivity(intent)
        }
    }

    inner class RechargePlanAdapter : BaseQuickAdapter<RechargePlanInfo, BaseViewHolder>(
        R.layout.item_new_recharge_plan
    ) {
        init {
            // Registers the pay button for child clicks; without it, setOnItemChildClickListener
            // in initRecycler would not receive its taps.
            addChildClickViewIds(R.id.tv_pay_recharge)
        }

        override fun convert(holder: BaseViewHolder, item: RechargePlanInfo) {
            // Example: actualGoldCoin 100 with amount 10 shows "¥10" and "100金币". An
            // actualGoldCoin of 0 shows the go-recharge and more-amount labels instead.
            if (item.actualGoldCoin > 0) {
                holder.setText(R.id.tv_pay_recharge, "¥" + item.amount)
                holder.setText(R.id.tv_recharge_coin, "${item.actualGoldCoin}金币")
            } else {
                holder.setText(R.id.tv_pay_recharge, "去充值")
                holder.setText(R.id.tv_recharge_coin, "更多金额")
            }

            // The description shows text when there are bonus coins, shows title for the
            // custom-amount entry (actualGoldCoin 0), and is hidden otherwise.
            if (item.extendGoldCoin > 0) {
                holder.setGone(R.id.tv_recharge_des, false)
                holder.setText(R.id.tv_recharge_des, item.text)
            } else if (item.actualGoldCoin == 0) {
                holder.setGone(R.id.tv_recharge_des, false)
                holder.setText(R.id.tv_recharge_des, item.title)
            } else {
                holder.setGone(R.id.tv_recharge_des, true)
            }

            if (item.isHot || item.isFirst) {
                holder.setVisible(R.id.iv_recharge_label, true)
                // When both isHot and isFirst are set, the hot icon is used.
                val iconUrl = if (item.isHot) item.hotIcon else item.firstIcon
                ImageLoaderUtil.loadImgNoPlace(holder.getView<ImageView>(R.id.iv_recharge_label), iconUrl)
            } else {
                holder.setVisible(R.id.iv_recharge_label, false)
            }
        }
    }
}
