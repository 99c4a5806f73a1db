@file:JvmName("FamilyRulePopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context

import f.c0.b.c

/**
 * context is handed to c.b alone; the popup keeps its construction context.
 */
fun FamilyRulePopup.showPopup(context: Context) {
    c.b(context)
        .X(true)
        .t(this)
        .show()
}
