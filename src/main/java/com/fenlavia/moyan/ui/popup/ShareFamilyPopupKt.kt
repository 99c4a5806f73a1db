@file:JvmName("ShareFamilyPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context

import i.a0.b.PopupBuilder

/**
 * Uses default popup options. Toggle shows the popup if hidden and hides it if shown.
 */
fun ShareFamilyPopup.showPopup(context: Context) {
    PopupBuilder.Builder(context)
        .asCustom(this)
        .toggle()
}
