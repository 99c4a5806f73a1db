/*
 * Shows the popup through XPopup with keyboard auto-open and outside-touch dismissal off,
 * destroying it once dismissed.
 */
@file:JvmName("ExclusiveRedPacketPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.XPopup

fun ExclusiveRedPacketPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .autoOpenSoftInput(false)
        .dismissOnTouchOutside(false)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
