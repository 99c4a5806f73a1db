@file:JvmName("PayNumberPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

fun PayNumberPopup.showPopup(context: Context) {
    // Unlike OneKeyHelloPopup.showPopup, this has no LitePalUtils check and no M(false) call.
    c.b(context)
        .X(true)
        .t(this)
        .show()
}
