package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

fun RechargePopup.showPopup(context: Context) {
    c.b(context)
        .t(this)
        .show()
}
