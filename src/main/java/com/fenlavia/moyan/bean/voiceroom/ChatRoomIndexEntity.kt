package com.fenlavia.moyan.bean.voiceroom

/** A voice chat room in the room index (and a family's room): avatars of the users on its mikes. */
data class ChatRoomIndexEntity(
    var id: Int = 0,
    var name: String = "",
    var avatar: String = "",
    var audienceNum: Int = 0,
    var status: Int = 0,
    var mikeAvatar: MutableList<String> = mutableListOf()
)
