/*
 * Shows a ConfirmExchangeVipPopup through XPopup without opening the soft keyboard, destroying it
 * when dismissed.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.XPopup

fun ConfirmExchangeVipPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .autoOpenSoftInput(false)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
