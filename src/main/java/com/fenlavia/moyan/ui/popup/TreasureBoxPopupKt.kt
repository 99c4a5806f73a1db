/*
 * Shows a TreasureBoxPopup via XPopup, undismissable by back press or outside touch, destroyed on
 * dismissal.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.XPopup

fun TreasureBoxPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .dismissOnBackPressed(false)
        .isDestroyOnDismiss(true)
        .dismissOnTouchOutside(false)
        .asCustom(this)
        .show()
}
