package com.fenlavia.moyan.bean.live

/** A card of the live lists: type 3 is a PK live (userCard is the opponent), type 4 a chat room. */
data class LiveIndexData(
    var room: LiveRoom = LiveRoom(),
    var type: Int = 1,
    var userCard: LiveUserBasic? = null,
    var mikeAvatar: List<String>? = null
)
