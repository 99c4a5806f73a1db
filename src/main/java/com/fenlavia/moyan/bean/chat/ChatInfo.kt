package com.fenlavia.moyan.bean.chat

import java.io.Serializable

/**
 * The conversation a chat page opens: peer (or group) id, shown name and avatar; needRed marks its messages read.
 */
data class ChatInfo(
    var id: String = "",
    var chatName: String = "",
    var avatar: String = "",
    var type: Int = 1,
    var needRed: Boolean = false
) : Serializable
