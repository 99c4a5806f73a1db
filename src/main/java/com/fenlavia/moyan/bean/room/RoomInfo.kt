package com.fenlavia.moyan.bean.room

import java.io.Serializable

/**
 * 派对房间信息
 * status: 0 未开播, 1 开播中, 2 已封禁; userId 房主; roomLiveId 当前这场派对
 */
data class RoomInfo(
    var roomNumber: Int = 0,
    var roomLiveId: Int = 0,
    var userId: Int = 0,
    var userName: String = "",
    var name: String = "",
    var notice: String = "",
    var avatarUrl: String = "",
    var status: Int = 0,
    var showCar: Boolean = true,
    var popularity: Int = 0,
    var imId: String = "",
    var rtcToken: String = "",
    var rtmChannelId: String? = null
) : Serializable
