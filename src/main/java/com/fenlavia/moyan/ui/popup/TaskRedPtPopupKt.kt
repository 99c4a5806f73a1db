/*
 * Shows a TaskRedPtPopup through XPopup, sliding and fading it in from the bottom; back presses
 * and outside taps do not dismiss it.
 */
@file:JvmName("TaskRedPtPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * The keyboard options are turned off because this popup has no input fields.
 */
fun TaskRedPtPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .dismissOnBackPressed(false)
        .autoOpenSoftInput(false)
        .moveUpToKeyboard(false)
        .isDestroyOnDismiss(true)
        .dismissOnTouchOutside(false)
        .popupAnimation(PopupAnimation.ScrollAlphaFromBottom)
        .asCustom(this)
        .show()
}
