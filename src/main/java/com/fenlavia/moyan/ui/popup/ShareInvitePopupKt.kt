@file:JvmName("ShareInvitePopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

/**
 * Shorthand so callers show this popup with one call, ending in show().
 */
fun ShareInvitePopup.showPopup(context: Context) {
    c.b(context)
        .X(true)
        .t(this)
        .show()
}
