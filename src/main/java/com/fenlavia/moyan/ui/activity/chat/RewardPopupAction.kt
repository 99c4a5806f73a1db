/*
 * Singleton callback that, for any treasure box result, clears the stored first-charge display
 * flag and posts a page refresh event with code 1003.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.TreasureBoxInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import org.greenrobot.eventbus.EventBus

object RewardPopupAction : (TreasureBoxInfo) -> Unit {
    override fun invoke(it: TreasureBoxInfo) {
        MMKVUtils.firstChargeShow = false
        EventBus.getDefault().post(RefreshPageEvent(1003))
    }
}
