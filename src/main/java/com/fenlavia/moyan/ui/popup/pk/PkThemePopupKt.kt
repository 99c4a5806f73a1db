/*
 * Extension that shows this popup via XPopup, ignoring back presses and outside touches and
 * keeping it after dismissal.
 */
package com.fenlavia.moyan.ui.popup.pk

import android.content.Context

import com.lxj.xpopup.XPopup

fun PkThemePopup.showPopup(context:Context){
    XPopup.Builder(context).dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .isDestroyOnDismiss(false)
        .isLightNavigationBar(true)
        .asCustom(this)
        .show()
}
