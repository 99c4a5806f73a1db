@file:JvmName("PrivacyProtectPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context

import f.c0.b.c

/**
 * Same builder chain as the gift popup, with three more options set to false.
 */
fun PrivacyProtectPopup.showPopup(context: Context) {
    c.b(context)
        .d0(false)
        .L(false)
        .M(false)
        .X(true)
        .t(this)
        .show()
}
