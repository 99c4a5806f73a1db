/*
 * Shows this popup through XPopup with back press and outside taps disabled, so only its close
 * button ends it.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun SystemRepairPopup.showPopup(context: Context) {
    XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(this)
        .show()
}
