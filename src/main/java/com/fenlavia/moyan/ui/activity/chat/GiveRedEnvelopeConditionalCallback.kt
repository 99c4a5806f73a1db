/*
 * Asks the chat's view model to check the sent red packet by its id, but only when the flag is
 * true; false does nothing.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.chat.SendRedPacketData

class GiveRedEnvelopeConditionalCallback(
    private val activity: BaseChatGroupActivity,
    private val redPacketData: SendRedPacketData
) : (Boolean) -> Unit {
    override fun invoke(isRegister: Boolean) {
        if (isRegister) {
            activity.mViewModel.checkRedPacket(redPacketData.id, false)
        }
    }
}
