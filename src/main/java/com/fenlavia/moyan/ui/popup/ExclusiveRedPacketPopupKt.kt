@file:JvmName("ExclusiveRedPacketPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context

import f.c0.b.c

/**
 * Options are chained on the builder before show() is called last.
 */
fun ExclusiveRedPacketPopup.showPopup(context: Context) {
    c.b(context)
        .I(false)
        .M(false)
        .X(true)
        .t(this)
        .show()
}
