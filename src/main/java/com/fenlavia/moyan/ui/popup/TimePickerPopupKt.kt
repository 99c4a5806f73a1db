/*
 * Shows a TimePickerPopup through XPopup with a shaded backdrop, dragging disabled and the view
 * destroyed on dismiss.
 */
@file:JvmName("TimePickerPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun TimePickerPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .hasShadowBg(true)
        .isDestroyOnDismiss(true)
        .enableDrag(false)
        .asCustom(this)
        .show()
}
