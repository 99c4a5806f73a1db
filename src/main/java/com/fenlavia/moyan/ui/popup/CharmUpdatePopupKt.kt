package com.fenlavia.moyan.ui.popup

import android.content.Context
import i.a0.b.e_2

/**
 * description : 魅力等级或者财富等级升级弹窗扩展方法
 */
/**
 * 显示弹窗
 */
fun CharmUpdatePopup.showPopup(context: Context) {
    e_2.a(context).apply {
        m(false)
        f(true)
        c(this@showPopup)
    }
    // Options are applied first. toggle() then shows the popup if hidden, or dismisses it.
    toggle()
}
