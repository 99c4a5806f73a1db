/*
 * Full-screen success popup that plays an SVGA animation and closes from its own button. onCreate
 * binds the layout first, then wires the close action and loads svgUrl into the animation view.
 * The asset name falls back to the default when the caller passes none.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.impl.FullScreenPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.databinding.LayoutVipBuySuccessBinding
import com.fenlavia.moyan.utils.SvgUtil

@SuppressLint("ViewConstructor")
class VipBuySuccessPopup(
    context: Context,
    private val svgUrl: String = "svg_recharge_vip_success.svga"
) :
    FullScreenPopupView(context) {

    private lateinit var binding: LayoutVipBuySuccessBinding

    override fun getImplLayoutId(): Int {
        return R.layout.layout_vip_buy_success
    }

    override fun onCreate() {
        super.onCreate()
        binding = LayoutVipBuySuccessBinding.bind(popupImplView)
        binding.actionCloseSuccessPopup.setOnClickListener { dismiss() }
        SvgUtil.loadSvg(svgUrl, binding.svgVipRechargeSuccess)
    }

}
