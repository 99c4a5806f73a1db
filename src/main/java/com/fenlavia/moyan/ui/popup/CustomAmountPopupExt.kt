/*
 * Shows a CustomAmountPopup through XPopup and opens the soft keyboard automatically once it
 * appears.
 */
@file:JvmName("CustomAmountPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun CustomAmountPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .autoOpenSoftInput(true)
        .asCustom(this)
        .show()
}
