package com.fenlavia.moyan.bean.room

import com.fenlavia.moyan.bean.UserBasic

/**
 * 房间成员（麦位、观众、贡献榜、管理员、黑名单）
 * number 麦位序号(0 房主); numberStatus 0 空闲, 1 开麦, 2 禁麦, 3 封座; mikeStatus 3 在麦上; userType 1 房主, 2 管理员
 */
data class RoomMemberInfo(
    var partyUserBasic: UserBasic? = null,
    var number: Int? = null,
    var numberStatus: Int = 0,
    var mikeStatus: Int = 0,
    var charmValue: Int = 0,
    var contributionValue: Int = 0,
    var userType: Int = 0,
    var isFollow: Boolean = false,
    var select: Boolean = false
)
