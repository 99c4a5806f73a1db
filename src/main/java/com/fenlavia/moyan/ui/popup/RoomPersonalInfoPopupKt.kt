package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c
import f.c0.b.f.b

/**
 * Shows with no animation and passes X(true) and N(false) before attaching this popup.
 */
fun RoomPersonalInfoPopup.showPopup(context: Context) {
    c.b(context)
        .h0(b.NoAnimation)
        .X(true)
        .N(false)
        .t(this)
        .show()
}
