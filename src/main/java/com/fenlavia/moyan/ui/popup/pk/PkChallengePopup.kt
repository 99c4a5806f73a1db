package com.fenlavia.moyan.ui.popup.pk

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.fenlavia.moyan.listener.BaseXPopupCallback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.KeyboardUtils

fun PkChallengePopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .setPopupCallback(object : BaseXPopupCallback() {
            override fun onDismiss(popupView: BasePopupView?) {
                super.onDismiss(popupView)
                // Runs on every dismissal, however the popup is closed, hiding the soft keyboard for this popup.
                KeyboardUtils.hideSoftInput(this@showPopup)
            }
        })
        .asCustom(this)
        .show()
}
