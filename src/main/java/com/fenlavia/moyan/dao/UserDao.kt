package com.fenlavia.moyan.dao

import org.litepal.crud.LitePalSupport

/** The logged-in user's profile kept in LitePal (one row per userId), read through LitePalUtils.getUserDao(). */
data class UserDao(
    var userId: Int = 0,
    var name: String = "",
    var avatar: String = "",
    var gender: Int = 0,
    var age: Int = 0,
    var verified: Boolean = false,
    var vip: Boolean = false,
    var vipLevel: Int = 0,
    var vipIcon: String = "",
    var vipBg: String = "",
    var frame: String = "",
    var glamourLevel: Int = 0,
    var glamourScore: Int = 0,
    /** When the one-key-hello popup was last used (ms). */
    var accostTime: Long = 0
) : LitePalSupport()
