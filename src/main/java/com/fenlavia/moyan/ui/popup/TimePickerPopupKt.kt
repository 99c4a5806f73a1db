@file:JvmName("TimePickerPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

/**
 * Lets callers show a constructed popup with one call from a host context.
 */
fun TimePickerPopup.showPopup(context: Context) {
    c.b(context)
        .R(true)
        .X(true)
        .N(false)
        .t(this)
        .show()
}
