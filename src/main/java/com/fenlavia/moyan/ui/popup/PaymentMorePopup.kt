/*
 * A bottom-sheet popup where the user types a custom recharge amount within a plan's minimum and
 * maximum, picks one of two payment ways, and gets back the chosen PayWayInfo carrying that amount
 * through a callback. The secondary constructor has to be used, because onCreate reads the
 * lateinit plan info and the callback is set nowhere else. onCreate binds the layout, fills the
 * labels, wires the amount watcher and the list, loads the entries and sets the close and pay
 * actions. The showPopup extension shows an instance through XPopup.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.core.BottomPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.PayWayAdapter
import com.fenlavia.moyan.bean.PayWayInfo
import com.fenlavia.moyan.bean.RechargePlanInfo
import com.fenlavia.moyan.databinding.LayoutPaymentMorePopupBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.listener.BaseTextWatcher
import com.fenlavia.moyan.utils.InputFilterMinMax
import com.lxj.xpopup.XPopup

class PaymentMorePopup(context: Context) : BottomPopupView(context) {

    private lateinit var binding: LayoutPaymentMorePopupBinding
    private lateinit var mAdapter: PayWayAdapter
    /**
     * Null when only the primary constructor ran, so the pay action then dismisses without
     * reporting a choice.
     */
    private var mCallback: ((content: PayWayInfo) -> Unit)? = null

    /**
     * Read throughout onCreate; accessing it before the secondary constructor sets it throws.
     */
    private lateinit var mRechargePlanInfo: RechargePlanInfo

    constructor(
        context: Context,
        rechargePlanInfo: RechargePlanInfo,
        callBack: (content: PayWayInfo) -> Unit
    ) : this(context) {
        mCallback = callBack
        mRechargePlanInfo = rechargePlanInfo
    }

    private fun loadData() {
        val arrayList = arrayListOf<PayWayInfo>()
        // Builds entries for indices 0 and 1, so the list always holds two payment ways.
        for (index in 0 until 2) {
            val dataBean = PayWayInfo(index)
            arrayList.add(dataBean)
        }
        mAdapter.setList(arrayList)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = LayoutPaymentMorePopupBinding.bind(popupImplView)

        mAdapter = PayWayAdapter()
        binding.recyclerPaymentWay.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        val tvRechargeCustomDes = binding.tvRechargeCustomDes
        // The formatted text has the plan minimum and maximum filled in, then HTML special
        // characters are escaped.
        tvRechargeCustomDes.text = TextUtils.htmlEncode(
            tvRechargeCustomDes.context.resources.getString(R.string.txt_5000_100000_1_100)
                .format(mRechargePlanInfo.minMoney, mRechargePlanInfo.maxMoney)
        )
        tvRechargeCustomDes.append("\n")
        tvRechargeCustomDes.append(tvRechargeCustomDes.resources.getString(R.string.txt_recharge_ratio))

        val tvRechargeContactKefu = binding.tvRechargeContactKefu
        tvRechargeContactKefu.setGone(TextUtils.isEmpty(mRechargePlanInfo.contactAccount))
        tvRechargeContactKefu.text = tvRechargeContactKefu.context.resources.getString(R.string.txt_more_contact_kefu)
            .format(mRechargePlanInfo.contactAccount)

        // findViewById may return null, hence the safe calls in the watcher below.
        val tvRechargeCoinDes = findViewById<TextView>(R.id.tv_recharge_coin_des)
        val edInputRechargeMoney = binding.edInputRechargeMoney
        edInputRechargeMoney.hint = edInputRechargeMoney.context.resources.getString(R.string.txt_hint_5000_100000)
            .format(mRechargePlanInfo.minMoney, mRechargePlanInfo.maxMoney)
        // Only the upper bound comes from the plan; the plan minimum is checked when paying.
        edInputRechargeMoney.filters =
            arrayOf(InputFilterMinMax(1, mRechargePlanInfo.maxMoney.toInt()))
        edInputRechargeMoney.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Each unit of money shows as 100 coins, so an entry of 50 shows 5000 coins;
                // clearing the field clears the label.
                if (!TextUtils.isEmpty(s)) {
                    // Each unit of money corresponds to 100 coins
                    val string = "对应" + 100 * s.toString().toInt() + "金币"
                    tvRechargeCoinDes?.text = string
                } else {
                    tvRechargeCoinDes?.text = null
                }
            }
        })

        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.selectPayWay(position)
        }

        loadData()

        binding.actionCloseRecharge.setOnClickListener {
            dismiss()
        }

        binding.actionPaymentNow.setOnClickListener {
            val trim = binding.edInputRechargeMoney.text.trim().toString()
            if (TextUtils.isEmpty(trim)) {
                showCenterToast("请输入正确的充值金额")
                return@setOnClickListener
            }
            // For example, with a minimum of 5000 and a maximum of 100000, an entry of 300 gets
            // the range toast and nothing is returned.
            if (trim.toInt() < mRechargePlanInfo.minMoney.toInt() || trim.toInt() > mRechargePlanInfo.maxMoney.toInt()) {
                showCenterToast("仅支持￥${mRechargePlanInfo.minMoney}~￥${mRechargePlanInfo.maxMoney}的充值金额")
                return@setOnClickListener
            }
            // The adapter's current selection is fetched and stamped with a zero doneeId and the
            // entered amount, then handed to the callback before the popup closes.
            mAdapter.getItem(mAdapter.selectPay).apply {
                doneeId = 0
                customMoney = trim
                mCallback?.invoke(this)
                dismiss()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Hides the soft keyboard the amount field may have opened.
        KeyboardUtils.hideSoftInput(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_payment_more_popup
    }
}

fun PaymentMorePopup.showPopup(context: Context) {
    // Taps outside close the popup, and it is destroyed on dismiss.
    XPopup.Builder(context)
        .autoDismiss(true)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
