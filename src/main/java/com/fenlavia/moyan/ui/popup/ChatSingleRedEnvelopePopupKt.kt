package com.fenlavia.moyan.ui.popup

import android.content.Context

import f.c0.b.c

/**
 * Same builder chain as the exchange popup's helper, except M is called here where that one calls
 * I.
 */
fun ChatSingleRedEnvelopePopup.showPopup(context: Context) {
    c.b(context)
        .M(false)
        .X(true)
        .t(this)
        .show()
}
