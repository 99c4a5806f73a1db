/*
 * Promotion dialog with two buttons that each report the choice and close. The recharge button
 * first opens RechargeActivity.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.databinding.LayoutTelephoneChargeBinding
import com.fenlavia.moyan.ui.activity.wallet.RechargeActivity

/** 充值送话费活动: "recharge" opens the recharge page and reports true; closing reports false. */
class TelephoneChargePopup(
    context: Context,
    dialogInfo: PromoteBannerInfo,
    private val callBack: (Boolean) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_telephone_charge

    override fun onCreate() {
        super.onCreate()
        val binding = LayoutTelephoneChargeBinding.bind(popupImplView)
        binding.actionCloseTel.setOnClickListener {
            callBack(false)
            dismiss()
        }
        binding.actionRechargeTel.setOnClickListener {
            // The recharge page is started before reporting true, so it opens whatever the
            // callback does.
            RechargeActivity.actionStart(context)
            callBack(true)
            dismiss()
        }
    }
}
