package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

/**
 * Uses the builder's defaults, unlike the other popups here, which set options before asCustom(this).
 */
fun RoomMikeManagePopup.showPopup(context: Context) {
    XPopup.Builder(context).asCustom(this).show()
}
