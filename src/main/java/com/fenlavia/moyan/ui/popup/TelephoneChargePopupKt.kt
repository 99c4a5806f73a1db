/*
 * Shows a TelephoneChargePopup through XPopup; it ignores back presses and outside taps and is
 * destroyed once dismissed.
 */
@file:JvmName("TelephoneChargePopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun TelephoneChargePopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .dismissOnBackPressed(false)
        .isDestroyOnDismiss(true)
        .dismissOnTouchOutside(false)
        .asCustom(this)
        .show()
}
