/*
 * Shows the popup through XPopup with default options by toggling it.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.XPopup

fun ShareRoom2FriendsPopup.showPopup(context: Context) {
    XPopup.Builder(context).asCustom(this).toggle()
}
