@file:JvmName("GuidePopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

/**
 * 显示引导popup
 */
fun GuidePopup.showPopup(context: Context){
    // Same chain as the guard popup, plus dismissOnTouchOutside(false) and dismissOnBackPressed(false) before isDestroyOnDismiss(true).
    XPopup.Builder(context)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
