package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.XPopup

fun ShareRoomPopup.showPopup(context: Context) {
    XPopup.Builder(context).run {
        hasShadowBg(false)
        hasStatusBarShadow(false)
        asCustom(this@showPopup)
    }
    // toggle() runs only after the builder block has been given this popup.
    toggle()
}
