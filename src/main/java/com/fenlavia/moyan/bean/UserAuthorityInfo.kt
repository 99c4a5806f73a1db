package com.fenlavia.moyan.bean

/** One management action offered on a member (mute, kick ...): its icon, id and label. */
data class UserAuthorityInfo(
    var icon: String = "",
    var functionId: Int = 0,
    var functionText: String = ""
)
