@file:JvmName("FirstRechargePopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.XPopup

/**
 * context goes only to XPopup.Builder; calling again reuses this same popup instance.
 */
fun FirstRechargePopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .asCustom(this)
        .show()
}
