@file:JvmName("GiftNumPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.view.View

import f.c0.b.c

/**
 * v is required because this is an AttachPopupView, placed relative to a view.
 */
fun GiftNumPopup.showPopup(context: Context, v: View) {
    c.b(context)
        .F(v)
        .R(false)
        .X(true)
        .t(this)
        .show()
}
