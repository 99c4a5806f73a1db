/*
 * Shows the level-up popup with destroy-on-dismiss turned off, so the same instance can be shown
 * again.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

/**
 * description : 魅力等级或者财富等级升级弹窗扩展方法
 */
/**
 * 显示弹窗
 */
fun CharmUpdatePopup.showPopup(context: Context) {
    XPopup.Builder(context).apply {
        isDestroyOnDismiss(false)
        autoDismiss(true)
        asCustom(this@showPopup)
    }
    toggle()
}
