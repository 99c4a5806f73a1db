package com.fenlavia.moyan.ui.activity.voice_chat_room

import com.fenlavia.moyan.bean.chat.VoiceChatRoomInviteData
import com.fenlavia.moyan.ui.activity.mine.family.InvitationListActivity

import com.blankj.utilcode.util.GsonUtils

class ShareInvitationAction(
    private val activity: VoiceChatRoomActivity,
    private val voiceChatRoomInviteData: VoiceChatRoomInviteData
) : () -> Unit {
    override fun invoke() {
        // Unlike ShareUserAction, this passes the bare invite data to GsonUtils.toJson without the
        // CustomMessageInfo wrapper, along with id 60002.
        val customData = GsonUtils.toJson(voiceChatRoomInviteData)
        InvitationListActivity.actionStart(
            activity,
            0,
            60002,
            customData
        )
    }
}
