package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

fun WebViewPopup.showPopup(context: Context) {
    // Unlike the other helpers, this chain adds G(true) and J(10.0F).
    c.b(context)
        .G(true)
        .X(true)
        .J(10.0F)
        .t(this)
        .show()
}
