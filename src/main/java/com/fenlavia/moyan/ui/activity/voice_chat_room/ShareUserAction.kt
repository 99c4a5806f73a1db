/*
 * Shares a room invite as a custom chat message to a user or a group. On success, it also posts
 * the room share notice.
 */
package com.fenlavia.moyan.ui.activity.voice_chat_room

import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.VoiceChatRoomInviteData
import com.fenlavia.moyan.kt.sendChatMessage
import com.fenlavia.moyan.kt.showCenterToast

import com.blankj.utilcode.util.GsonUtils

class ShareUserAction(
    private val voiceChatRoomInviteData: VoiceChatRoomInviteData,
    private val activity: VoiceChatRoomActivity
) : (Boolean, UserBasic) -> Unit {
    override fun invoke(isGroup: Boolean, userBasic: UserBasic) {
        // For a group, the id is 60003 and the target is groupId, or empty if it is null.
        // Otherwise the id is 60002 and the target is the userId string.
        val customId = if (isGroup) 60003 else 60002
        val to = if (isGroup) userBasic.groupId.orEmpty() else userBasic.userId.toString()
        val customData = GsonUtils.toJson(CustomMessageInfo(customId, voiceChatRoomInviteData))
        sendChatMessage(
            mToUserId = to,
            data = customData,
            isGroup = isGroup
        ) { success ->
            if (success) {
                // This runs only on success. A failed send gives no feedback.
                activity.sendImMessage("：分享了房间")
                showCenterToast("分享成功")
            }
        }
    }
}
