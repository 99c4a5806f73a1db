package com.fenlavia.moyan.bean.room

/** 座位状态: number 序号(0 房主), status 同 RoomMemberInfo.numberStatus */
data class RoomSeatInfo(var number: Int = 0, var status: Int = 0)
