package com.fenlavia.moyan.bean.live

/** The user part of a user card. */
data class PersonalUserInfo(
    var userId: Int = 0,
    var name: String = "",
    var avatar: String = "",
    var gender: Int = 0,
    var age: Int = 0,
    var vipIcon: String = "",
    var introBg: String = ""
)
