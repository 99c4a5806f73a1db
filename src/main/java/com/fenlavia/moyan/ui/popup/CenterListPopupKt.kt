@file:JvmName("CenterListPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

/**
 * Unlike the tip popups, M and L are left unset here.
 */
fun CenterListPopup.showPopup(context: Context) {
    c.b(context)
        .I(false)
        .X(true)
        .t(this)
        .show()
}
