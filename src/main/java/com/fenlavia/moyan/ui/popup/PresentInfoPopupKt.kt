/*
 * Shows a gift popup through XPopup, destroying its view when it is dismissed.
 */
@file:JvmName("PresentInfoPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.XPopup

fun PresentInfoPopup.showPopup(context: Context){
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
