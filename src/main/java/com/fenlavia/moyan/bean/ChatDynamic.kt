package com.fenlavia.moyan.bean

/**
 * A user's latest post, shown on top of the chat: type 2 is a video, otherwise pictures.
 */
data class ChatDynamic(var type: Int = 0, var contenct: String? = null, var url: String? = null, var timeCreated: Long = 0)
