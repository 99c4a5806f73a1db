@file:JvmName("GuardPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

/**
 * 显示守护人popup
 */
fun GuardPopup.showPopup(context: Context){
    // Unlike the guide popup, this chain does not call dismissOnTouchOutside(false) or dismissOnBackPressed(false).
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
