package com.fenlavia.moyan.bean.live

import java.io.Serializable

/** The summary of an ended live: anchor, viewers, duration (text) and income. */
data class LiveCloseInfo(
    var user: LiveUserBasic? = null,
    var liveRoom: LiveRoom = LiveRoom(),
    var watchs: Int = 0,
    var duration: String = "",
    var diamonds: Long = 0,
    var fans: Int = 0,
    var anchorLevelIcon: String = ""
) : Serializable
