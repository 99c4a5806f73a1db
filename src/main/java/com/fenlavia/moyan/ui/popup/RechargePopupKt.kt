/*
 * Shows a RechargePopup through XPopup with the builder's default dismiss settings.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun RechargePopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .asCustom(this)
        .show()
}
