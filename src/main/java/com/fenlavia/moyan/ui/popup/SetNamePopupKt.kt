@file:JvmName("SetNamePopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

/**
 * Shorthand so callers show this popup with one call, ending in show().
 */
fun SetNamePopup.showPopup(context: Context) {
    c.b(context)
        .X(true)
        .t(this)
        .show()
}
