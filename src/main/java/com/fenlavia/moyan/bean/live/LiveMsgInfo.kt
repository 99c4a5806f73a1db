package com.fenlavia.moyan.bean.live

/**
 * A barrage message as the server accepted it (content filtered), sent on to the room's IM group;
 * handleUser* name the user a notice is about, atNameList the names the text mentions.
 */
data class LiveMsgInfo(
    var msg: String = "",
    var liveUserBasic: LiveUserBasic = LiveUserBasic(),
    var handleUserName: String? = null,
    var handleUserId: Int = 0,
    var showLabel: Boolean = true,
    var atNameList: MutableList<String>? = null
)
