/*
 * Shows a RecommendFamilyPopup that outside touches and the back key cannot close, and destroys it
 * once dismissed.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun RecommendFamilyPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
