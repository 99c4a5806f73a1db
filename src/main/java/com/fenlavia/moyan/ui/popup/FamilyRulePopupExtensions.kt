@file:JvmName("FamilyRulePopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.XPopup

/**
 * context is handed to XPopup.Builder alone; the popup keeps its construction context.
 */
fun FamilyRulePopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
