/*
 * Shows the popup anchored to view v, with no dimmed background, and destroys it once dismissed.
 */
@file:JvmName("GiftNumPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.view.View

import com.lxj.xpopup.XPopup

fun GiftNumPopup.showPopup(context: Context, v: View) {
    XPopup.Builder(context)
        .atView(v)
        .hasShadowBg(false)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
