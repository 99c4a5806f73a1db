package com.fenlavia.moyan.bean

/** A third-party (QQ / WeChat) login's user, sent as the login callback token. */
data class LoginUserInfo(
    var openId: String = "",
    var name: String = "",
    var iconUrl: String = "",
    var gender: Int = 0,
    var unionId: String = ""
)
