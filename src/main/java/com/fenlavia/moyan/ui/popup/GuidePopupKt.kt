@file:JvmName("GuidePopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

/**
 * 显示引导popup
 */
fun GuidePopup.showPopup(context: Context){
    // Same chain as the guard popup, plus M(false) and L(false) before X(true).
    c.b(context)
        .M(false)
        .L(false)
        .X(true)
        .t(this)
        .show()
}
