/*
 * Shows the tip popup through XPopup with outside taps and Back both ignored, no soft keyboard,
 * and destruction on dismiss.
 */
@file:JvmName("CenterTipPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun CenterTipPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .autoOpenSoftInput(false)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
