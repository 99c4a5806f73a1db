/*
 * Shows the rules popup through XPopup and destroys it when it is dismissed.
 */
@file:JvmName("WithDrawRulePopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun WithDrawRulePopup.showPopup(context: Context) {
    XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(this).show()
}
