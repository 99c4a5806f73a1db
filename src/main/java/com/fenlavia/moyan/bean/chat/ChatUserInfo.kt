package com.fenlavia.moyan.bean.chat

import java.io.Serializable

/**
 * The peer shown on the chat settings page.
 */
data class ChatUserInfo(
    var userId: String = "",
    var name: String = "",
    var avatar: String = "",
    var gender: Int = 0,
    var follow: Boolean = false,
    var black: Boolean = false
) : Serializable
