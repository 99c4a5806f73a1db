package com.fenlavia.moyan.bean.chat

import com.fenlavia.moyan.bean.UserBasic

/**
 * A row of the friends / follow / fans / guard / visitor lists.
 */
data class FollowData(
    var userBasic: UserBasic = UserBasic(),
    var intimacy: String = "0",
    var time: Long = 0,
    var expense: Int = 0,
    var follow: Boolean = false,
    var minder: Int = 0
)
