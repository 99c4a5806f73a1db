/*
 * Prepares an incoming combo acknowledgement with the captured gift and passes it to the
 * fragment's reward handling.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.bean.chat.AckGiftCombo
import com.fenlavia.moyan.bean.chat.GiftData

class GiftComboAction(
    private val fragment: LiveBarrageFragment,
    private val gift: GiftData,
): (AckGiftCombo) -> Unit {
    override fun invoke(giftCombo: AckGiftCombo) {
        fragment.apply {
            giftCombo.apply {
                mHitNum = 1
                giftData = gift
            }
            // Set before handleLiveReward, so the flag is already true while the reward is
            // handled.
            fragment.mCanComboNext = true
            handleLiveReward(giftCombo)
        }
    }

}
