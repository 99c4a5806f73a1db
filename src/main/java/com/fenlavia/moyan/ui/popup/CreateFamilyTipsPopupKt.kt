/*
 * Shows the popup through XPopup. Outside touches and back presses don't close it, and dismissing
 * destroys it.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun CreateFamilyTipsPopup.showPopup(
    context: Context
) {
    XPopup.Builder(context)
        .autoOpenSoftInput(false)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
