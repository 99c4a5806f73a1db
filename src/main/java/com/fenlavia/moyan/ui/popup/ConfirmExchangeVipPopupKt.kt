package com.fenlavia.moyan.ui.popup

import android.content.Context

import f.c0.b.c

fun ConfirmExchangeVipPopup.showPopup(context: Context) {
    c.b(context)
        .I(false)
        .X(true)
        .t(this)
        .show()
}
