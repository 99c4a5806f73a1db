package com.fenlavia.moyan.ui.popup

import android.content.Context
import i.a0.b.e_2

/**
 * 显示弹窗
 */
fun InputEdPopup.showPopup(context: Context) {
    e_2.a(context).apply {
        k(false)
        c(this@showPopup)
    }
    toggle()
}
