package com.fenlavia.moyan.bean.family

/**
 * 退出记录：exitTime 为退出时间（秒）。
 */
data class FamilyExitInfo(
    var userId: Int = 0,
    var nickName: String = "",
    var avatar: String = "",
    var gender: Int = 0,
    var age: Int = 0,
    var vipLevel: Int = 0,
    var vipIcon: String = "",
    var verified: Boolean = false,
    var exitTime: Long = 0
)
