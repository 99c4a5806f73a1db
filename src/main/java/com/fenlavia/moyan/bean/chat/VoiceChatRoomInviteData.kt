package com.fenlavia.moyan.bean.chat

/**
 * An invitation to a voice chat room; its text ends with 我要加入, the link that opens the room.
 */
data class VoiceChatRoomInviteData(
    var title: String = "",
    var roomId: Int = 0,
    var userId: Int = 0,
    var text: String? = null,
    var timestamp: Long = 0,
    var id: Int = 0
)
