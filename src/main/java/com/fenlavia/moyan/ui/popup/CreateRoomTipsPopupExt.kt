/*
 * Shows a CreateRoomTipsPopup that ignores outside taps and back presses and is kept, not
 * destroyed, when dismissed, so it can be shown again.
 */
@file:JvmName("CreateRoomTipsPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun CreateRoomTipsPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .isDestroyOnDismiss(false)
        .asCustom(this)
        .show()
}
