/*
 * Shows the share popup through XPopup with no extra builder options.
 */
@file:JvmName("ShareFamilyPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.XPopup

fun ShareFamilyPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .asCustom(this)
        .toggle()
}
