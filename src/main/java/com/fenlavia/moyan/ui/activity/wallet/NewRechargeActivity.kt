/*
 * Shows the coin recharge screen: on start it requests recharge data from RechargeViewModel, and
 * the rechargeData observer fills in the balance and the plan list. Tapping a plan's price button,
 * or the first-recharge animation, opens a PaymentPopup, and the chosen method is built into a
 * param map that is passed to mViewModel.pay. The payData result is handed to thirdPay. A success
 * value posts RefreshPageEvent 900003, and any other value shows a failure toast. This same screen
 * subscribes to that event and reloads its data, while event 95874502 rechecks whether the
 * first-recharge entry should be visible.
 */
package com.fenlavia.moyan.ui.activity.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.PayViewModel
import com.fenlavia.moyan.bean.RechargePlanInfo
import com.fenlavia.moyan.bean.TreasureBoxInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.formatNoZero
import com.fenlavia.moyan.kt.setTextTypeface
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.mine.RechargeHistoryActivity
import com.fenlavia.moyan.ui.popup.FirstRechargePopup
import com.fenlavia.moyan.ui.popup.PaymentPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.RechargeViewModel
import com.fenlavia.moyan.widget.CommonItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewRechargeActivity : ThirdPayActivity<RechargeViewModel>(), View.OnClickListener {

    /**
     * Assigned in initRecycler, and observerRechargeData calls setList on it, so it must be
     * initialised before rechargeData emits.
     */
    private lateinit var mAdapter: RechargePlanAdapter

    companion object {

        @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, NewRechargeActivity::class.java))
        }
    }

    override fun getPageName(): String = "充值"

    override fun useEventBus(): Boolean = true

    override fun viewModelClass(): Class<RechargeViewModel> = RechargeViewModel::class.java

    override fun darkMode(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_new_recharge

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.toolbar_right_edit).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<SVGAImageView>(R.id.svg_first_recharge).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        // The same MMKVUtils.firstChargeShow check runs again in onRefreshPageEvent, so the entry
        // can be hidden or shown later without reopening the screen.
        findViewById<SVGAImageView>(R.id.svg_first_recharge).visibility = if (MMKVUtils.firstChargeShow) View.VISIBLE else View.GONE
        initRecycler()
        // The result comes back asynchronously through the rechargeData observer, not as a return
        // value.
        mViewModel.getRechargeData()
    }

    private fun initRecycler() {
        mAdapter = RechargePlanAdapter()
        findViewById<RecyclerView>(R.id.recycler_recharge_plan).apply {
            addItemDecoration(CommonItemDecoration(40))
            layoutManager = LinearLayoutManager(this@NewRechargeActivity)
            adapter = mAdapter
        }
        // Only tv_pay_recharge is registered as a child click view in RechargePlanAdapter's init,
        // so that is the only id this listener receives.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_pay_recharge -> {
                    PaymentPopup(this@NewRechargeActivity) {
                        val param = hashMapOf<String, Any>(
                            "id" to mAdapter.data[position].id,
                            "payType" to PayViewModel.PayType.COIN.payType,
                            "payWay" to if (it.payType == 0) PayViewModel.PayWay.ALIPAY.payWay else PayViewModel.PayWay.WXPAY.payWay
                        )
                        mViewModel.pay(param)
                    }.showPopup(this@NewRechargeActivity)
                }
            }
        }
    }

    override fun initObserver() {
        observerRechargeData()
        observerPayData()
        observerPaySuccessData()
    }

    private fun observerRechargeData() {
        mViewModel.rechargeData.observe(this) {
            findViewById<TextView>(R.id.tv_mine_coin).text = it.balance.toString().formatNoZero()
            findViewById<TextView>(R.id.tv_mine_coin).setTextTypeface(this)
            mAdapter.setList(it.moneyList)
        }
    }

    private fun observerPayData() {
        mViewModel.payData.observe(this) {
            // The loading dialog is dismissed before control passes to thirdPay, so it is not left
            // over the payment flow.
            mViewModel.defUI.dismissDialog.call()
            thirdPay(it)
        }
    }

    private fun observerPaySuccessData() {
        mViewModel.paySuccessData.observe(this) {
            mViewModel.defUI.dismissDialog.call()
            // Success is reported only for a Double equal to 0.0, so null, a non-Double value or
            // 1.0 all show the failure toast.
            if (it != null && it is Double && it == 0.0) {
                "充值成功".showCenterToast()
                // This activity receives its own event, and the 900003 branch of
                // onRefreshPageEvent reloads the balance and plans after the successful payment.
                EventBus.getDefault().post(RefreshPageEvent(900003))
            } else {
                "支付失败".showCenterToast()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_right_edit -> {
                RechargeHistoryActivity.actionStart(this)
            }
            R.id.svg_first_recharge -> {
                AnalyticsHelper.clickRechargeCoinFirstCharge()
                FirstRechargePopup(this) { data ->
                    mTreasureBoxInfo = data
                    PaymentPopup(this, MMKVUtils.userId, false) {
                        val param = hashMapOf<String, Any>(
                            "id" to data.id,
                            "payType" to PayViewModel.PayType.FIRST.payType,
                            "payWay" to if (it.payType == 0) PayViewModel.PayWay.ALIPAY.payWay else PayViewModel.PayWay.WXPAY.payWay
                        )
                        mViewModel.pay(param)
                    }.showPopup(this)
                }.showPopup(this)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPageEvent(event: RefreshPageEvent) {
        when (event.type) {
            900003 -> {
                // Runs the same request as initView, which refreshes the balance text and replaces
                // the adapter's list.
                mViewModel.getRechargeData()
            }
            95874502 -> {
                findViewById<SVGAImageView>(R.id.svg_first_recharge).visibility = if (MMKVUtils.firstChargeShow) View.VISIBLE else View.GONE
            }
        }
    }

    inner class RechargePlanAdapter : BaseQuickAdapter<RechargePlanInfo, BaseViewHolder>(R.layout.item_new_recharge_plan) {

        init {
            addChildClickViewIds(R.id.tv_pay_recharge)
        }

        /**
         * The price text view shows the amount and also acts as the pay button, so tapping the
         * price starts payment for that row.
         */
        override fun convert(holder: BaseViewHolder, item: RechargePlanInfo) {
            holder.setText(R.id.tv_pay_recharge, "¥" + item.money)
            holder.setText(R.id.tv_recharge_coin, item.actualGoldCoin.toString() + "金币")
            holder.setText(R.id.tv_recharge_des, "额外多送${item.extendGoldCoin}金币")
        }
    }

}
