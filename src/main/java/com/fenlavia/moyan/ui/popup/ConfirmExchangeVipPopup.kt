/*
 * Center popup asking the user to confirm exchanging a GoldCoin entry. onCreate fills the labels
 * from the stored data, and the confirm button passes the entry's code to the callback, then
 * dismisses. The data must come from the four-argument constructor before the popup is created.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context

import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.charge.GoldCoin
import com.fenlavia.moyan.databinding.LayoutConfirmPopupBinding

class ConfirmExchangeVipPopup : CenterPopupView {
    constructor(context: Context) : super(context)

    /**
     * Set only by the four-argument constructor and read in onCreate, so it must be assigned
     * before the popup is shown.
     */
    private lateinit var mData: GoldCoin
    /**
     * 0 labels a gold-coin amount; any other value labels a title with a day count.
     */
    private var mExchangeType: Int = 0

    private var mCallBack: (String) -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.layout_confirm_popup
    }

    private lateinit var binding: LayoutConfirmPopupBinding

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = LayoutConfirmPopupBinding.bind(popupImplView)
        // With type 0 and goldCoin 100 the label reads "100金币"; otherwise it reads the title
        // followed by "(30天)" for a vipDayTime of 30.
        if (mExchangeType == 0) {
            binding.tvExchangeCoin.text = "${mData.goldCoin}金币"
            binding.tvDiamondsNum.text = "${mData.diamonds}"
        } else {
            binding.tvExchangeCoin.text = "${mData.title}(${mData.vipDayTime}天)"
            binding.tvDiamondsNum.text = "${mData.diamonds}"
        }
        binding.actionCloseConfirm.setOnClickListener {
            dismiss()
        }
        binding.actionConfirmExchange.setOnClickListener {
            // The callback gets the code before dismiss runs.
            mCallBack.invoke(mData.code)
            dismiss()
        }
    }

    /**
     * Delegates to the one-argument constructor, then stores the fields onCreate reads later.
     */
    constructor(context: Context, exchangeType: Int = 0, data: GoldCoin, callBack: (String) -> Unit) : this(context) {
        this.mData = data
        this.mExchangeType = exchangeType
        this.mCallBack = callBack
    }
}
