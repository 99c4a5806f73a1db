package com.fenlavia.moyan.ui.popup

import android.content.Context
import i.a0.b.e_2

/**
 * description : 派对
 */
/**
 * 显示弹窗
 */
fun PartyGiftPopup.showPopup(context: Context) {
    e_2.a(context).apply {
        k(false)
        c(this@showPopup)
    }
    // Options are applied first. toggle() then shows the popup if hidden, or dismisses it.
    toggle()
}
