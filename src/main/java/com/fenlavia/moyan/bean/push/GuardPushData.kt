package com.fenlavia.moyan.bean.push

/** Someone became someone's guard (RTM notice 41). */
data class GuardPushData(
    var userName: String = "",
    var protectUserName: String = "",
    var protectAvatar: String = ""
)
