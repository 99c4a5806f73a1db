/*
 * Shows the intimacy popup, destroying it once it is dismissed.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun IntimacyPopup.showPopup(context: Context) {
    XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(this).show()
}
