/*
 * Shows the dating popup through XPopup; outside touches cannot close it, and dismissing destroys
 * it.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun VideoDatingWelfarePopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .dismissOnTouchOutside(false)
        .asCustom(this)
        .show()
}
