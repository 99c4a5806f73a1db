/*
 * Shows a RechargePhoneBillPopup through XPopup and destroys it when dismissed.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun RechargePhoneBillPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
