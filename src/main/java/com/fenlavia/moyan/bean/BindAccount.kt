package com.fenlavia.moyan.bean

/** The accounts bound to the login: phone, WeChat and QQ names (empty = not bound). */
data class BindAccount(
    var tel: String = "",
    var weixin: String = "",
    var qq: String = "",
    var canSetPassword: Boolean = false
)
