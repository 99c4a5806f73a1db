package com.fenlavia.moyan.bean.mine

import com.fenlavia.moyan.bean.UserBasic

/** The mine tab's assets: profile, counts, diamonds and coins, host and red-packet flags. */
data class UserInfo(
    var userBasic: UserBasic = UserBasic(),
    var hasWithdraw: Boolean = false,
    var anchor: Boolean = false,
    var callAuth: Boolean = false,
    var hasTaskRedPacket: Boolean = false,
    var glamourLevel: Int = 0,
    var glamourScore: Int = 0,
    var closeFriend: Int = 0,
    var follower: Int = 0,
    var fans: Int = 0,
    var diamondsAmount: Double = 0.0,
    var goldCoinAmount: Double = 0.0
)
