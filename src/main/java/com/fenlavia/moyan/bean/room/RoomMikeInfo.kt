package com.fenlavia.moyan.bean.room

import com.fenlavia.moyan.bean.UserBasic

/**
 * 麦位/排麦记录: userId 上麦用户, number 麦位序号, type 用户在房间的身份
 */
data class RoomMikeInfo(
    var userId: Int = 0,
    var number: Int = 0,
    var type: Int = 0,
    var partyUserBasic: UserBasic? = null
)
