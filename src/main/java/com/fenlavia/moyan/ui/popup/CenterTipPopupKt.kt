@file:JvmName("CenterTipPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

/**
 * M and L are always false here, with no autoDismiss option.
 */
fun CenterTipPopup.showPopup(context: Context) {
    c.b(context)
        .I(false)
        .M(false)
        .L(false)
        .X(true)
        .t(this)
        .show()
}
