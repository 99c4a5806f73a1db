package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

/**
 * Uses the same show chain as PaymentPopup.showPopup.
 */
fun PresentDetailPopup.showPopup(context: Context){
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
