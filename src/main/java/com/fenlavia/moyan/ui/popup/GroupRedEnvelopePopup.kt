/*
 * Shows the popup with XPopup and keeps it open on outside touches.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.XPopup

/**
 * 展示红包样式
 */
fun GroupMutilSendRedEnvelopePopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .dismissOnTouchOutside(false)
        .asCustom(this)
        .show()
}
