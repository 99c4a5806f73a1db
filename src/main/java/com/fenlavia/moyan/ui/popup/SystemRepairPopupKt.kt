package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

fun SystemRepairPopup.showPopup(context: Context) {
    // Builds and shows this popup with its own options, unlike the talk popups.
    c.b(context).L(false).M(false).t(this)
        .show()
}
