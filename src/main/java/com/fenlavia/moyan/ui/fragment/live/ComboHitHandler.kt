/*
 * Handles a gift combo acknowledgement: counts the hit on the fragment, reopens combo sending,
 * attaches the captured gift and passes the ack to handleLiveReward.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.bean.chat.AckGiftCombo
import com.fenlavia.moyan.bean.chat.GiftData

class ComboHitHandler(
    private val fragment: LiveBarrageFragment,
    private val giftData: GiftData,
) : (AckGiftCombo) -> Unit {

    override fun invoke(ackGiftCombo: AckGiftCombo) {
        fragment.mHitNum++
        fragment.mCanComboNext = true
        ackGiftCombo.giftData = giftData
        fragment.handleLiveReward(ackGiftCombo)
    }
}
