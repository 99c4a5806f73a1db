package com.fenlavia.moyan.bean.room

/**
 * 一场派对（开播、下播、结束页）: roomLive 本场记录, charmValue / totalCharmValue 本场魅力值
 */
data class RoomLiveInfo(
    var roomLive: RoomLiveHomeownerInfo,
    var charmValue: Int = 0,
    var totalCharmValue: Int = 0
)
