package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

fun VipBuySuccessPopup.showPopup(context: Context) {
    // Same chain as the dating popup's helper, without the M(false) call.
    c.b(context)
        .X(true)
        .t(this)
        .show()
}
