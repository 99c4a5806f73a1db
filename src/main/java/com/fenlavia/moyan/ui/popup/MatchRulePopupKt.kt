/*
 * Shows this MatchRulePopup through XPopup, which destroys its view once it is dismissed.
 */
@file:JvmName("MatchRulePopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.XPopup

fun MatchRulePopup.showPopup(context: Context) {
    XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(this)
            .show()
}
