/*
 * Ignores its boolean argument and always asks the chat's view model to check the sent red packet
 * by its id, passing false.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.chat.SendRedPacketData

class GiveRedEnvelopeCallback(
    private val activity: BaseChatGroupActivity,
    private val redPacketData: SendRedPacketData
) : (Boolean) -> Unit {
    override fun invoke(checkIsAllowAllRedPacket: Boolean) {
        activity.mViewModel.checkRedPacket(redPacketData.id, false)
    }
}
