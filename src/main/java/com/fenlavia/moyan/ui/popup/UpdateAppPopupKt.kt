package com.fenlavia.moyan.ui.popup

import android.content.Context

import f.c0.b.c

fun UpdateAppPopup.showPopup(context: Context) {
    c.b(context)
        .L(false)
        .X(true)
        .M(false)
        .t(this)
        .show()
}
