@file:JvmName("FamilyNoticePopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context

import f.c0.b.c

/**
 * context only feeds c.b; the popup keeps the context it was built with.
 */
fun FamilyNoticePopup.showPopup(context: Context) {
    c.b(context)
        .I(false)
        .X(true)
        .t(this)
        .show()
}
