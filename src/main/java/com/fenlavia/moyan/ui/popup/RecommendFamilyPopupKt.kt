package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

fun RecommendFamilyPopup.showPopup(context: Context) {
    c.b(context)
        .M(false)
        .L(false)
        .X(true)
        .t(this)
        .show()
}
