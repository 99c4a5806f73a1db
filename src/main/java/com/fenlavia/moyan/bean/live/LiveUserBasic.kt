package com.fenlavia.moyan.bean.live

import java.io.Serializable

/** A user as the live lists, the live room and the PK pages show them. */
data class LiveUserBasic(
    var userId: Int = 0,
    var name: String = "",
    var avatar: String = "",
    var gender: Int = 0,
    var age: Int = 0,
    var vipLevel: Int = 0,
    var vipIcon: String = "",
    var richLevelIcon: String = "",
    var glamourIcon: String = "",
    var verified: Boolean = false,
    var admin: Boolean = false,
    var contribution: Int = 0,
    var connect: Boolean = false
) : Serializable
