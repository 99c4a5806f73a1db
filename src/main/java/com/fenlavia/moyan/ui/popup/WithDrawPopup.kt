/*
 * Shows a bottom sheet that confirms a withdrawal: onCreate fills in the amount, diamond cost,
 * holder name and account from a GoldCoin and an AccountListInfo. The confirm button hands the
 * coin's code to the caller's callback before closing the sheet. Both data objects must come
 * through the four-argument constructor, since onCreate reads them as lateinit fields.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.BottomPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.AccountListInfo
import com.fenlavia.moyan.bean.charge.GoldCoin
import com.fenlavia.moyan.databinding.LayoutWithdrawPopupBinding
import com.klinker.android.link_builder.applyLinks
import com.klinker.android.link_builder.Link

class WithDrawPopup : BottomPopupView {

    private lateinit var binding: LayoutWithdrawPopupBinding
    private lateinit var mData: GoldCoin
    private var mCallBack: (String) -> Unit = {}
    private lateinit var mAccountListInfo: AccountListInfo


    constructor(context: Context) : super(context) {}


    constructor(
        context: Context,
        data: GoldCoin,
        accountListInfo: AccountListInfo,
        callBack: (String) -> Unit
    ) : this(
        context
    ) {
        // Stores the coin and, inside apply, the account info too; the one-argument constructor
        // sets neither.
        mData = data.apply { mAccountListInfo = accountListInfo }
        mCallBack = callBack
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = LayoutWithdrawPopupBinding.bind(popupImplView)
        binding.run {
            tvWithdrawAmount.text = "提现：￥${mData.money}"
            //钻石
            val diamondStyle =
                Link(mData.diamonds.toString())
                    .setTextColor(ContextCompat.getColor(context, R.color.color_red))
                    .setBold(false)
                    .setUnderlined(false)
            //星号
            val desStyle =
                Link("*")
                    .setTextColor(ContextCompat.getColor(context, R.color.color_red))
                    .setBold(false)
                    .setUnderlined(false)

            tvWithdrawDiamonds.text = "消耗钻石：${mData.diamonds}"
            // Runs after the text is set, since the link matches the diamond number in the current
            // text; for 50 diamonds the text is "消耗钻石：50" with "50" in red.
            tvWithdrawDiamonds.applyLinks(diamondStyle)
            // The description keeps its text from the layout; only its asterisk is turned red.
            tvWithdrawDes.applyLinks(desStyle)
            tvWithdrawName.text = "姓名：${mAccountListInfo.realName}"
            // A paymentType of 1 labels the account 支付宝; every other value labels it 微信.
            tvWithdrawAccount.text = "${
                if (mAccountListInfo.paymentType == 1) {
                    "支付宝"
                } else "微信"
            }：${mAccountListInfo.account}"
            actionConfirmWithdraw.setOnClickListener {
                mCallBack(mData.code)
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_withdraw_popup
    }
}
