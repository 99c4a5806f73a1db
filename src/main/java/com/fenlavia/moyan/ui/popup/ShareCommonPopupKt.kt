/*
 * Shows the popup through an XPopup builder that destroys it once it is dismissed.
 */
@file:JvmName("ShareCommonPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun ShareCommonPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
