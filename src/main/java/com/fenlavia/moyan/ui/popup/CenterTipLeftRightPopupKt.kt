/*
 * Shows the tip popup through XPopup. Outside taps and Back dismiss it only when autoDismiss is
 * true, and it is destroyed once dismissed.
 */
@file:JvmName("CenterTipLeftRightPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun CenterTipLeftRightPopup.showPopup(context: Context, autoDismiss: Boolean = false) {
    XPopup.Builder(context)
        .autoOpenSoftInput(false)
        .dismissOnTouchOutside(autoDismiss)
        .dismissOnBackPressed(autoDismiss)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
