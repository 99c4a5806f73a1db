package com.fenlavia.moyan.bean.chat

import java.io.Serializable

/**
 * The conversation a chat page opens: peer or group id, shown name and avatar, type (1 one-to-one, 2 group);
 * needRed marks its messages read on opening. Group chats also carry the family, the square's join id, the
 * RTM channel and my role.
 */
data class ChatInfo(
    var id: String = "",
    var chatName: String = "",
    var avatar: String = "",
    var type: Int = 1,
    var needRed: Boolean = false,
    var familyId: Int = 0,
    var joinId: String? = null,
    var channelId: String? = null,
    var role: Int = 0
) : Serializable
