package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

/**
 * Uses the same show chain as PaymentPopup.showPopup.
 */
fun PresentDetailPopup.showPopup(context: Context){
    c.b(context)
        .X(true)
        .t(this)
        .show()
}
