/*
 * Shows a recruit red packet popup centred through XPopup, destroyed on dismiss and not closed by
 * outside touches.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.XPopup

/**
 * 招募红包
 */
fun RecruitRedPacketPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .dismissOnTouchOutside(false)
        .asCustom(this)
        .show()
}
