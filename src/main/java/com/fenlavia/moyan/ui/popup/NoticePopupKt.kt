/*
 * Shows the notice popup with outside taps and back press disabled, leaving its confirm button as
 * the only exit.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.XPopup

fun NoticePopup.showPopup(
    context: Context
) {
    val popupView = XPopup.Builder(context).run {
        dismissOnTouchOutside(false)
        dismissOnBackPressed(false)
        asCustom(this@showPopup)
    }
    popupView.toggle()
}
