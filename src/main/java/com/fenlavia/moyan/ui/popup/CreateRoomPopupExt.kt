/*
 * Shows a CreateRoomPopup through XPopup with outside taps and the back key ignored, so only its
 * own buttons close it.
 */
@file:JvmName("CreateRoomPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun CreateRoomPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .asCustom(this)
        .show()
}
