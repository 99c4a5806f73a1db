package com.fenlavia.moyan.ui.popup

import android.content.Context

import f.c0.b.c

/**
 * 招募红包
 */
fun RecruitRedPacketPopup.showPopup(context: Context) {
    // The popup is built on the given context, which may differ from its own.
    c.b(context)
        .X(true)
        .M(false)
        .t(this)
        .show()
}
