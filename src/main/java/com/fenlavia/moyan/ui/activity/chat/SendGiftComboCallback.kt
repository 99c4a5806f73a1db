/*
 * Handles a gift combo acknowledgement by resetting the hit count to 1, attaching the sent gift
 * data, allowing the next combo and then handing the ack to the activity.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.chat.AckGiftCombo
import com.fenlavia.moyan.bean.chat.GiftData

class SendGiftComboCallback constructor(
    private val activity: BaseChatGroupActivity,
    private val data: GiftData
) : (AckGiftCombo) -> Unit {
    override fun invoke(it: AckGiftCombo) {
        activity.mHitNum = 1
        it.giftData = data
        activity.mCanComboNext = true
        activity.handleComboGroupGiftSingle(it)
    }
}
