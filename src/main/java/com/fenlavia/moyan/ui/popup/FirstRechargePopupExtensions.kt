@file:JvmName("FirstRechargePopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context

import f.c0.b.c

/**
 * context goes only to c.b; calling again reuses this same popup instance.
 */
fun FirstRechargePopup.showPopup(context: Context) {
    c.b(context)
        .X(true)
        .M(false)
        .L(false)
        .t(this)
        .show()
}
