package com.fenlavia.moyan.ui.popup.pk

import android.content.Context
import f.c0.b.c

fun PkInviteInfoPopup.showPopup(context: Context) {
    c.b(context).X(true)
        .t(this)
        .show()
}
