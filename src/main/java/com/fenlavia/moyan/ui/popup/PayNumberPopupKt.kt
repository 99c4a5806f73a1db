@file:JvmName("PayNumberPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun PayNumberPopup.showPopup(context: Context) {
    // Unlike OneKeyHelloPopup.showPopup, this has no LitePalUtils check and no dismissOnTouchOutside(false) call.
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
