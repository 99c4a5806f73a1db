package com.fenlavia.moyan.bean.room

/** 座位推送（禁麦、解麦、封座、解座） */
data class RoomPushMikeInfo(var partyInfo: RoomMikeInfo = RoomMikeInfo())
