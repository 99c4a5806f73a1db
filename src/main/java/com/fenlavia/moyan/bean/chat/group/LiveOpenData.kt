package com.fenlavia.moyan.bean.chat.group

/**
 * 开播提醒 (custom message 2006): the anchor's live room.
 */
data class LiveOpenData(
    var roomId: Int = 0,
    var userId: Int = 0,
    var userName: String = ""
)
