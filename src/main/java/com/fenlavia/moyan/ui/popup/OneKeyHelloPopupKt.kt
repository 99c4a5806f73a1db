/*
 * Shows the popup only when LitePalUtils.queryAccostShow() returns true. The popup is destroyed on
 * dismiss and ignores taps outside it.
 */
@file:JvmName("OneKeyHelloPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.fenlavia.moyan.dao.LitePalUtils
import com.lxj.xpopup.XPopup

fun OneKeyHelloPopup.showPopup(context: Context) {
    if (LitePalUtils.queryAccostShow()) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .asCustom(this)
            .show()
    }
}
