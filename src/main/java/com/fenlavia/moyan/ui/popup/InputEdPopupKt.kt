/*
 * Shows the input popup with no dimmed background; asCustom applies these settings before toggle()
 * runs.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

/**
 * 显示弹窗
 */
fun InputEdPopup.showPopup(context: Context) {
    XPopup.Builder(context).apply {
        hasShadowBg(false)
        asCustom(this@showPopup)
    }
    toggle()
}
