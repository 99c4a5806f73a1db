package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

/**
 * Same builder chain as SignPopup.showPopup, without the M(false) call.
 */
fun SignSuccessPopup.showPopup(context: Context){
    c.b(context)
        .X(true)
        .t(this)
        .show()
}
