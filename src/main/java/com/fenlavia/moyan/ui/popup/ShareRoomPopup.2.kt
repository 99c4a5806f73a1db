package com.fenlavia.moyan.ui.popup

import android.content.Context

import i.a0.b.e_2

fun ShareRoomPopup.showPopup(context: Context) {
    e_2.a(context).run {
        k(false)
        l(false)
        c(this@showPopup)
    }
    // toggle() runs only after the builder block has been given this popup.
    toggle()
}
