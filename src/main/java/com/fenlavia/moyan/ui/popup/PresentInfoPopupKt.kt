@file:JvmName("PresentInfoPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context

import f.c0.b.c

/**
 * Shows this popup instance through the builder made from context.
 */
fun PresentInfoPopup.showPopup(context: Context){
    c.b(context)
        .X(true)
        .t(this)
        .show()
}
