/*
 * Shows a ConfirmPopup through XPopup, toggling it open or closed.
 */
@file:JvmName("ConfirmPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun ConfirmPopup.showPopup(context: Context) {
    XPopup.Builder(context).asCustom(this).toggle()
}
