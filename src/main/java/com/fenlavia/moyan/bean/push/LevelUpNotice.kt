package com.fenlavia.moyan.bean.push

/** The user's charm (type 1) or wealth level went up (RTM notice 37). */
data class LevelUpNotice(
    var type: Int = 0,
    var level: Int = 0,
    var remark: String = "",
    var avatar: String = "",
    var upPop: String = ""
)
