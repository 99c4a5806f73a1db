package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

/**
 * Passes dismissOnBackPressed(false), isDestroyOnDismiss(true) and dismissOnTouchOutside(false) and keeps the default animation, unlike the personal-info
 * popup.
 */
fun SelectHobbiesPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .dismissOnBackPressed(false)
        .isDestroyOnDismiss(true)
        .dismissOnTouchOutside(false)
        .asCustom(this)
        .show()
}
