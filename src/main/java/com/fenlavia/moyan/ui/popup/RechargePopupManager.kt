package com.fenlavia.moyan.ui.popup

import com.fenlavia.moyan.App

/** Keeps one RechargePopup for the activity on top, so repeated balance failures don't stack popups. */
class RechargePopupManager private constructor() {

    var rechargePopup: RechargePopup? = null
        @JvmName("currentRechargePopup") get() {
            val top = App.instance.topActivity ?: return field
            if (field?.context !== top) field = RechargePopup(top)
            return field
        }

    /** Getter form a caller uses. */
    fun getRechargePopup() = rechargePopup

    companion object {
        val instance by lazy { RechargePopupManager() }
    }
}
