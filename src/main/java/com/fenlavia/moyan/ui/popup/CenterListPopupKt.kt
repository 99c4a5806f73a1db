/*
 * Shows this list popup through XPopup without opening the soft keyboard, and destroys it once
 * dismissed.
 */
@file:JvmName("CenterListPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun CenterListPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .autoOpenSoftInput(false)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
