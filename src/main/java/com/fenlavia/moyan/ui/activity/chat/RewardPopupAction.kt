package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.TreasureBoxInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.RefreshPageEvent

import org.greenrobot.eventbus.EventBus

/**
 * 首冲奖励
 */
object RewardPopupAction : (TreasureBoxInfo) -> Unit {
    /**
     * boxInfo is unused; the flag is cleared before event 1003 is posted.
     */
    override fun invoke(boxInfo: TreasureBoxInfo) {
        MMKVUtils.firstChargeShow = false
        EventBus.getDefault().post(RefreshPageEvent(1003))
    }
}
