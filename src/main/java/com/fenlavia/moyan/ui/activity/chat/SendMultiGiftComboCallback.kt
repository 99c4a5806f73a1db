/*
 * Combo acknowledgement handler bound to one gift. It sets the hit count back to 1, stores the
 * gift on the ack before the activity handles it, and unlocks the next combo.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.chat.AckGiftCombo
import com.fenlavia.moyan.bean.chat.GiftData

class SendMultiGiftComboCallback(
    private val activity: BaseChatGroupActivity,
    private val giftData: GiftData
) : (AckGiftCombo) -> Unit {
    override fun invoke(next: AckGiftCombo) {
        activity.mHitNum = 1
        next.giftData = giftData
        activity.mCanComboNext = true
        activity.handleComboGroupGiftSingle(next)
    }
}
