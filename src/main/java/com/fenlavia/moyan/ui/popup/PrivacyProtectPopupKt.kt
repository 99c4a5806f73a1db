/*
 * Shows the privacy popup as a blocking modal: back presses and outside touches cannot close it,
 * the keyboard does not move it, and it is destroyed on dismiss.
 */
@file:JvmName("PrivacyProtectPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.XPopup

fun PrivacyProtectPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .moveUpToKeyboard(false)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
