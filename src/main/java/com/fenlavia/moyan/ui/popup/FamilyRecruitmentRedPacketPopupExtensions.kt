@file:JvmName("FamilyRecruitmentRedPacketPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context

import f.c0.b.c

/**
 * context only feeds c.b; this popup's own construction context stays unchanged.
 */
fun FamilyRecruitmentRedPacketPopup.showPopup(context: Context) {
    c.b(context)
        .I(false)
        .R(false)
        .T(false)
        .X(true)
        .t(this)
        .show()
}
