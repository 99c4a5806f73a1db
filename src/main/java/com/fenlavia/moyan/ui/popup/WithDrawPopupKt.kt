/*
 * Shows a WithDrawPopup through XPopup and destroys the view when it is dismissed.
 */
@file:JvmName("WithDrawPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun WithDrawPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
