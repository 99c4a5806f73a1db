/*
 * Takes a registration flag, and only when it is true asks the group chat's view model to check
 * the recruit red packet by its id.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.chat.RecruitRedPacket

class FamilyRecruitEnvelopeCallback(
    private val activity: BaseChatGroupActivity,
    private val recruitRedPacket: RecruitRedPacket
) : (Boolean) -> Unit {
    override fun invoke(isRegister: Boolean) {
        if (isRegister) {
            activity.mViewModel.checkRedPacket(recruitRedPacket.redPacketId, false)
        }
    }
}
