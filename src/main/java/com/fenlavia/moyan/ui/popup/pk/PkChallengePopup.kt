package com.fenlavia.moyan.ui.popup.pk

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.fenlavia.moyan.listener.BaseXPopupCallback
import f.c0.b.c
import f.c0.b.i.b

fun PkChallengePopup.showPopup(context: Context) {
    c.b(context)
        .X(true)
        .n0(object : BaseXPopupCallback() {
            override fun onDismiss(popupView: BasePopupView?) {
                super.onDismiss(popupView)
                // Runs on every dismissal, however the popup is closed, handing this popup to b.d.
                b.d(this@showPopup)
            }
        })
        .t(this)
        .show()
}
