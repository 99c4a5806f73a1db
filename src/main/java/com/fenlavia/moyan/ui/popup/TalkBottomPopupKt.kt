package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

fun TalkBottomPopup.showPopup(context: Context) {
    // Builds and shows this popup; the same single option as TalkTipPopup.
    c.b(context).X(true).t(this)
        .show()
}
