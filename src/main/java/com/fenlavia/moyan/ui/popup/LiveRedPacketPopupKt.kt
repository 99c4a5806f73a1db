/*
 * Hides the keyboard, then shows the red packet popup scrolling up from the bottom; touching
 * outside does not close it.
 */
package com.fenlavia.moyan.ui.popup

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

fun LiveRedPacketPopup.showPopup(context: Context){
    // The cast needs an Activity; any other Context throws ClassCastException.
    KeyboardUtils.hideSoftInput(context as Activity)
    XPopup.Builder(context).dismissOnTouchOutside(false).moveUpToKeyboard(false).isDestroyOnDismiss(true).popupAnimation(PopupAnimation.ScrollAlphaFromBottom).asCustom(this).show()
}
