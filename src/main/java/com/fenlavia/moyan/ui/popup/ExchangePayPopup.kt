/*
 * Bottom sheet that shows the withdrawal account's name and pay channel, lists amount options in a
 * three-column grid, and passes the chosen option's id to a callback. The four-argument
 * constructor has to be used, because onCreate reads the lateinit list and account fields and
 * would throw if they were never set. The inner adapter keeps the selected position. Item taps
 * change it, and the exchange button reads it when it reports the choice.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.AccountListInfo
import com.fenlavia.moyan.bean.charge.AmountConfig
import com.fenlavia.moyan.widget.CommonItemDecoration

class ExchangePayPopup(context: Context) : BottomPopupView(context) {

    /**
     * Defaults to a no-op, so a popup built with the one-argument constructor can still call it.
     */
    private var mCallBack: (Int) -> Unit = {}

    private lateinit var mAmountConfigList: List<AmountConfig>

    private lateinit var mAccountListInfo: AccountListInfo

    private lateinit var mAdapter: ExchangeAmountAdapter//金额适配器

    /**
     * Sets the fields that onCreate reads, so these assignments must happen before the popup is
     * shown.
     */
    constructor(
        context: Context,
        amountConfigList: List<AmountConfig>,
        accountListInfo: AccountListInfo,
        callBack: (Int) -> Unit
    ) : this(context) {
        mAmountConfigList = amountConfigList
        mAccountListInfo = accountListInfo
        this.mCallBack = callBack
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_withdraw_name).text = "姓名：${mAccountListInfo.name}"
        // Only payway 1 shows the Alipay label; every other value, including unknown ones, shows
        // WeChat.
        findViewById<TextView>(R.id.tv_withdraw_account).text =
            "到账${if (mAccountListInfo.payway == 1) "支付宝" else "微信"}：${mAccountListInfo.account}"
        mAdapter = ExchangeAmountAdapter()
        mAdapter.setList(mAmountConfigList)
        val amountRecycler = findViewById<RecyclerView>(R.id.recycler_amount)
        amountRecycler.layoutManager = GridLayoutManager(amountRecycler.context, 3)
        amountRecycler.addItemDecoration(
            CommonItemDecoration(
                20, 38965
            )
        )
        amountRecycler.adapter = mAdapter
        // A tap only moves the selection; nothing is reported until the exchange button is
        // pressed.
        mAdapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            mAdapter.selectPlan(position)
        })

        findViewById<Button>(R.id.action_exchange_now).setOnClickListener(DotOnclickListener.getDotOnclickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With no amount options the sheet just closes and the callback is never called;
                // otherwise it gets the id at the selected position, which is the first item if
                // nothing was tapped.
                if (mAdapter.data.isEmpty()) {
                    dismiss()
                } else {
                    mCallBack(mAdapter.getItem(mAdapter.selectPlan).id)
                    dismiss()
                }
            }
        }))

        findViewById<TextView>(R.id.tv_withdraw_rule).setOnClickListener(DotOnclickListener.getDotOnclickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                WithDrawRulePopup(context).showPopup(context)
            }
        }))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_exchange_way
    }

    //金额
    private inner class ExchangeAmountAdapter :
        BaseQuickAdapter<AmountConfig, BaseViewHolder>(R.layout.item_withdraw_amount) {

        /**
         * Starts at 0, so the first amount shows as selected before any tap.
         */
        var selectPlan = 0

        fun selectPlan(position: Int) {
            this.selectPlan = position
            // A full refresh is needed so the old selected cell is redrawn as unselected, not just
            // the new one.
            notifyDataSetChanged()
        }

        /**
         * Selection is decided by comparing the holder's adapter position with selectPlan. For
         * example, with selectPlan 2 only the cell at position 2 gets the selected state and the
         * check icon, and every other cell hides the icon.
         */
        override fun convert(holder: BaseViewHolder, item: AmountConfig) {
            holder.setText(R.id.tv_withdraw_amount, "${item.amount}元")
            holder.getView<RelativeLayout>(R.id.rl_withdraw_container).isSelected =
                holder.adapterPosition == selectPlan
            holder.getView<TextView>(R.id.tv_withdraw_amount).isSelected =
                holder.adapterPosition == selectPlan
            holder.setGone(R.id.iv_withdraw_select, holder.adapterPosition != selectPlan)
        }
    }
}
