/*
 * Wraps the exchange popup in an XPopup with default options and toggles its visibility.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.XPopup

//用于面板的显示和隐藏 支付弹窗
fun ExchangePayPopup.showPopup(
    context: Context
) {
    val popupView = XPopup.Builder(context).run {
        asCustom(this@showPopup)
    }
    popupView.toggle()
}
