package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

/**
 * Passes L(false), X(true) and M(false) and keeps the default animation, unlike the personal-info
 * popup.
 */
fun SelectHobbiesPopup.showPopup(context: Context) {
    c.b(context)
        .L(false)
        .X(true)
        .M(false)
        .t(this)
        .show()
}
