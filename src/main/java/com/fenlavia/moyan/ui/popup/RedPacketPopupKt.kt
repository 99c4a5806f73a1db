package com.fenlavia.moyan.ui.popup

import android.app.Activity
import android.content.Context

import com.blankj.utilcode.util.KeyboardUtils

import f.c0.b.c
import f.c0.b.f.b

/**
 * 红包
 */
fun RedPacketPopup.showPopup(context: Context) {
    // The cast throws ClassCastException unless the context is an Activity.
    KeyboardUtils.hideSoftInput(context as Activity)
    c.b(context)
        .M(false)
        .h0(b.ScrollAlphaFromBottom)
        .t(this)
        .show()
}
