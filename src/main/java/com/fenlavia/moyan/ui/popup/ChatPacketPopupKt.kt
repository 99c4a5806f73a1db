/*
 * Shows this popup through XPopup with no soft keyboard, no dismissal by touching outside, and
 * destruction after dismissal.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

fun ChatPacketPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .autoOpenSoftInput(false)
        .dismissOnTouchOutside(false)
        .isDestroyOnDismiss(true)
        .popupAnimation(PopupAnimation.ScrollAlphaFromBottom)
        .asCustom(this)
        .show()
}
