package com.fenlavia.moyan.rtmtutorial

import android.text.TextUtils

import com.fenlavia.moyan.App
import com.fenlavia.moyan.bean.push.LevelUpNotice
import com.fenlavia.moyan.ui.popup.VipBuySuccessPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.utils.queue.OrderFuncUtils

class ShowLevelUpPopupAction(private val notice: LevelUpNotice) : () -> Unit? {
    // Returns null when there is no activity on top to show the popup in
    override fun invoke(): Unit? {
        // finishFunc runs before the top-activity check, so it is called even when no popup can be
        // shown.
        OrderFuncUtils.finishFunc()
        val topActivity = (App.getInstance().getTopActivity()) ?: return null

        // An empty or null upPop shows nothing but still returns Unit.
        if(!TextUtils.isEmpty(notice.upPop)) {
            VipBuySuccessPopup(topActivity, notice.upPop).showPopup(topActivity)
        }
        return Unit
    }
}
