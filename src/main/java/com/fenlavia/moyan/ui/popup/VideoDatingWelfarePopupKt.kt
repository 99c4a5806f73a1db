package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

fun VideoDatingWelfarePopup.showPopup(context: Context) {
    // Builds on the given context, hands this instance to t, then shows it.
    c.b(context)
        .X(true)
        .M(false)
        .t(this)
        .show()
}
