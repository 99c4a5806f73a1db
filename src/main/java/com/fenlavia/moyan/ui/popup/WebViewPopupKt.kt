package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun WebViewPopup.showPopup(context: Context) {
    // Unlike the other helpers, this chain adds autoDismiss(true) and borderRadius(10.0F).
    XPopup.Builder(context)
        .autoDismiss(true)
        .isDestroyOnDismiss(true)
        .borderRadius(10.0F)
        .asCustom(this)
        .show()
}
