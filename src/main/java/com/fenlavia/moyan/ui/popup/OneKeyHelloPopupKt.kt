@file:JvmName("OneKeyHelloPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.fenlavia.moyan.dao.LitePalUtils
import f.c0.b.c

fun OneKeyHelloPopup.showPopup(context: Context) {
    // Nothing is shown when LitePalUtils.queryAccostShow() returns false.
    if (LitePalUtils.queryAccostShow()) {
        c.b(context)
            .X(true)
            .M(false)
            .t(this)
            .show()
    }
}
