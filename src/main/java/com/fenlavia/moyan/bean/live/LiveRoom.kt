package com.fenlavia.moyan.bean.live

import java.io.Serializable

/** A live room: its ids, channels and state (status is LiveModel.LiveStatus). */
data class LiveRoom(
    var roomId: Int = 0,
    var liveId: Int = 0,
    var userId: Int = 0,
    var cover: String = "",
    var title: String? = null,
    var watchs: String = "0",
    var city: String = "",
    var type: Int = 1,
    var status: Int = 0,
    var leave: Boolean = false,
    var channelId: String? = null,
    var imId: String = "",
    var levelIcon: String = "",
    var rmdVipIcon: String? = null
) : Serializable
