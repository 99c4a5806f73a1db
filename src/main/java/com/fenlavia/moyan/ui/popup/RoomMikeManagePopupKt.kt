package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

/**
 * Uses the builder's defaults, unlike the other popups here, which set options before t(this).
 */
fun RoomMikeManagePopup.showPopup(context: Context) {
    c.b(context).t(this).show()
}
