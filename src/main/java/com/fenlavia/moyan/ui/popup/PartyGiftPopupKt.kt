/*
 * Shows a PartyGiftPopup with no dimmed background; asCustom takes these settings before toggle()
 * displays it.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

/**
 * description : 派对
 */
/**
 * 显示弹窗
 */
fun PartyGiftPopup.showPopup(context: Context) {
    XPopup.Builder(context).apply {
        hasShadowBg(false)
        asCustom(this@showPopup)
    }
    toggle()
}
