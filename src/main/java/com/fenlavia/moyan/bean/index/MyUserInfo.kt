package com.fenlavia.moyan.bean.index

import com.fenlavia.moyan.bean.UserBasic

/** The signed-in user's own profile (personal/self/myBasic), pushed to the IM profile. */
data class MyUserInfo(
    var userBasic: UserBasic = UserBasic(),
    var carName: String? = "",
    var carAnim: String? = "",
    var vipName: String? = "",
    var bg: String? = "",
    var bubble: String = "1",
    var location: String? = "",
    var introBg: String? = "",
    var stamp: String = ""
)
