package com.fenlavia.moyan.ui.popup

import android.content.Context

import f.c0.b.c

/**
 * 展示红包样式
 */
fun GroupMutilSendRedEnvelopePopup.showPopup(context: Context) {
    // Shows a popup that was already built with its type, group and callback.
    c.b(context)
        .M(false)
        .t(this)
        .show()
}
