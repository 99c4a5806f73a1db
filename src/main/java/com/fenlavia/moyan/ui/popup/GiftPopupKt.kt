/*
 * Wraps the gift popup in an XPopup with no dimmed background or status bar shadow, then toggles
 * it.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.XPopup

//用于面板的显示和隐藏 赠送弹窗
fun GiftPopup.showPopup(
    context: Context
) {
    val popupView = XPopup.Builder(context).run {
            hasShadowBg(false)
            hasStatusBarShadow(false)
            asCustom(this@showPopup)
        }
    popupView.toggle()
}
