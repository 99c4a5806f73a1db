/*
 * Combo acknowledgement handler used by SendGiftGroupSingleUserCallback. It resets the hit count
 * to 1, puts the gift on the ack, unlocks the next combo and forwards the ack.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.chat.AckGiftCombo
import com.fenlavia.moyan.bean.chat.GiftData

class SendGiftGroupSingleComboCallback(
    private val activity: BaseChatGroupActivity,
    private val data: GiftData
) : (AckGiftCombo) -> Unit {

    override fun invoke(next: AckGiftCombo) {
        activity.mHitNum = 1
        next.giftData = data
        activity.mCanComboNext = true
        activity.handleComboGroupGiftSingle(next)
    }
}
