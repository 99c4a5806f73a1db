package com.fenlavia.moyan.bean.voiceroom

/** A user in a room's manager, mute or mike application list (id is the audience id). */
data class RoomManagerListEntity(
    var id: Int = 0,
    var userId: Int = 0,
    var name: String = "",
    var avatar: String = "",
    var vipIcon: String? = null,
    var richLevelIcon: String? = null
)
