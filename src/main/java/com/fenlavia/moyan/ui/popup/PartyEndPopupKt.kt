/*
 * Shows the end-of-party popup with no shadows. Back press and outside touches are disabled, so
 * the popup closes through its buttons' dismiss calls.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

/**
 * description : Ktx
 */
/**
 * 显示弹窗
 */
fun PartyEndPopup.showPopup(context: Context) {
    XPopup.Builder(context).apply {
        hasShadowBg(false)
        hasStatusBarShadow(false)
        hasShadowBg(false)
        dismissOnBackPressed(false)
        dismissOnTouchOutside(false)
        asCustom(this@showPopup)
    }
    toggle()
}
