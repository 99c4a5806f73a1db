package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

fun TalkTipPopup.showPopup(context: Context) {
    // Builds and shows this popup; the same single option as TalkBottomPopup.
    c.b(context).X(true).t(this)
        .show()
}
