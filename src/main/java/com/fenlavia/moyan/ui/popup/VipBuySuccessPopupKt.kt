package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun VipBuySuccessPopup.showPopup(context: Context) {
    // Same chain as the dating popup's helper, without the dismissOnTouchOutside(false) call.
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
