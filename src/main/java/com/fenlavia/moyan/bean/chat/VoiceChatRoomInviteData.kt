package com.fenlavia.moyan.bean.chat

/**
 * An invitation to a voice chat room; text holds %s where the room link goes.
 */
data class VoiceChatRoomInviteData(
    var title: String = "",
    var roomId: Int = 0,
    var userId: Int = 0,
    var text: String? = null,
    var timestamp: Long = 0,
    var id: Int = 0
)
