/*
 * Hides the soft keyboard, then shows a red packet popup that scrolls and fades in from the bottom
 * and ignores outside touches.
 */
package com.fenlavia.moyan.ui.popup

import android.app.Activity
import android.content.Context

import com.blankj.utilcode.util.KeyboardUtils

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 红包
 */
fun RedPacketPopup.showPopup(context: Context) {
    // The cast requires an Activity. Any other Context type throws a ClassCastException here.
    KeyboardUtils.hideSoftInput(context as Activity)
    XPopup.Builder(context)
        .dismissOnTouchOutside(false)
        .popupAnimation(PopupAnimation.ScrollAlphaFromBottom)
        .asCustom(this)
        .show()
}
