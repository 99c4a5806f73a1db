/*
 * Shows the popup through XPopup, with no shadow, ignoring touches outside it.
 */
@file:JvmName("SafeGuardPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.XPopup

fun SafeGuardPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .dismissOnTouchOutside(false)
        .hasShadowBg(false)
        .asCustom(this).toggle()
}
