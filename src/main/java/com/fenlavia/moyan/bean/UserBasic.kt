package com.fenlavia.moyan.bean

import java.io.Serializable

/** A user's public profile, as the backend and the IM profile give it. */
data class UserBasic(
    var userId: Int = 0,
    var groupId: String? = null,
    var name: String = "",
    var avatar: String = "",
    var gender: Int = 0,
    var age: Int = 0,
    var vipLevel: Int = 0,
    var vipName: String = "",
    var vipIcon: String = "",
    var frame: String = "",
    var carName: String = "",
    var carAnim: String = "",
    var location: String = "",
    var verified: Boolean = false,
    var bg: String = "",
    var introBg: String = "",
    var bubble: String = "1",
    var stamp: String = "",
    var richIcon: String = "",
    /** Wealth, charm and fans count, shown on the party room card. */
    var richScore: Long = 0,
    var glamourScore: Long = 0,
    var fans: Int = 0,
    /** Set when the user is made (true) or no longer (false) a room admin. */
    var state: Boolean = false
) : Serializable
