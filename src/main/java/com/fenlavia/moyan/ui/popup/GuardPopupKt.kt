@file:JvmName("GuardPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

/**
 * 显示守护人popup
 */
fun GuardPopup.showPopup(context: Context){
    // Unlike the guide popup, this chain does not call M(false) or L(false).
    c.b(context)
        .X(true)
        .t(this)
        .show()
}
