@file:JvmName("CenterTipLeftRightPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

/**
 * autoDismiss feeds both M and L; the default false matches CenterTipPopup.
 */
fun CenterTipLeftRightPopup.showPopup(context: Context, autoDismiss: Boolean = false) {
    c.b(context)
        .I(false)
        .M(autoDismiss)
        .L(autoDismiss)
        .X(true)
        .t(this)
        .show()
}
