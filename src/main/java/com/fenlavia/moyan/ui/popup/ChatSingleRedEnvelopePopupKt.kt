/*
 * Shows a ChatSingleRedEnvelopePopup through XPopup; taps outside it don't close it, and
 * dismissing destroys it.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.XPopup

fun ChatSingleRedEnvelopePopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .dismissOnTouchOutside(false)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
