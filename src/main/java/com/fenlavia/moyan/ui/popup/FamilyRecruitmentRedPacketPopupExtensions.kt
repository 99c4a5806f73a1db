@file:JvmName("FamilyRecruitmentRedPacketPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.XPopup

/**
 * context only feeds XPopup.Builder; this popup's own construction context stays unchanged.
 */
fun FamilyRecruitmentRedPacketPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .autoOpenSoftInput(false)
        .hasShadowBg(false)
        .hasStatusBarShadow(false)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
