package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

/**
 * Passes this popup into the builder chain, ending with show().
 */
fun CreateFamilyTipsPopup.showPopup(
    context: Context
) {
    c.b(context)
        .I(false)
        .M(false)
        .L(false)
        .X(true)
        .t(this)
        .show()
}
