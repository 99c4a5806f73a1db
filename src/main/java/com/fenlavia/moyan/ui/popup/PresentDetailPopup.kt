/*
 * Shows a centered popup with a gift's icon, name, coin amount and the intimacy it adds, plus a
 * close button. The data is bound once in onCreate from the GiftInfo passed in.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.gift.GiftInfo
import com.fenlavia.moyan.databinding.LayoutGiftDetailBinding
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * @description 礼物详情弹出框 (without a send button)
 */
class PresentDetailPopup(context: Context, private val giftInfo: GiftInfo) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_gift_detail

    /**
     * Multiplying before dividing keeps integer precision; a 1080 px screen gives 1080*16/25 = 691
     * px.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() * 16 / 25

    override fun onCreate() {
        super.onCreate()
        val binding = LayoutGiftDetailBinding.bind(popupImplView)
        binding.actionCloseDialog.setOnClickListener { dismiss() }
        ImageLoaderUtil.loadImgWithPlaceholder(binding.ivPresentThumb, giftInfo.icon, R.mipmap.icon_gift_placeholder)
        binding.tvPresentName.text = giftInfo.name
        binding.tvPresentAmount.text = "${giftInfo.amount}金币"
        // Dividing by the float 10f keeps the fraction, so an amount of 55 shows +5.5.
        binding.tvPresentLevel.text = "（亲密度+${giftInfo.amount / 10f}℃）"
    }
}

fun PresentDetailPopup.showPopup(context: Context){
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
