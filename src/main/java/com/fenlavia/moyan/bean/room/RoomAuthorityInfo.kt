package com.fenlavia.moyan.bean.room

/** 房间内的一项操作权限 */
data class RoomAuthorityInfo(var functionId: Int = 0, var functionText: String = "", var icon: String = "")
