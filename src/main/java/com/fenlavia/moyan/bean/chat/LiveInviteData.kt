package com.fenlavia.moyan.bean.chat

/**
 * An invitation to a live room (custom message 60001); text holds %s where the room link goes.
 */
data class LiveInviteData(
    var title: String = "",
    var roomId: Int = 0,
    var text: String? = null,
    var timestamp: Long = 0,
    var id: Int = 0
)
