package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

fun RechargePhoneBillPopup.showPopup(context: Context) {
    c.b(context)
        .X(true)
        .t(this)
        .show()
}
