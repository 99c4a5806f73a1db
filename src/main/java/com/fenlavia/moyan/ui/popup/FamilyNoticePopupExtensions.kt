@file:JvmName("FamilyNoticePopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.XPopup

/**
 * context only feeds XPopup.Builder; the popup keeps the context it was built with.
 */
fun FamilyNoticePopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .autoOpenSoftInput(false)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
