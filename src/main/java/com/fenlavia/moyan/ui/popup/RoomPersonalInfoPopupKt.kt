package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * Shows with no animation and passes isDestroyOnDismiss(true) and enableDrag(false) before attaching this popup.
 */
fun RoomPersonalInfoPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .popupAnimation(PopupAnimation.NoAnimation)
        .isDestroyOnDismiss(true)
        .enableDrag(false)
        .asCustom(this)
        .show()
}
