package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

/**
 * Same builder chain as SignPopup.showPopup, without the dismissOnTouchOutside(false) call.
 */
fun SignSuccessPopup.showPopup(context: Context){
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
