package com.fenlavia.moyan.bean.chat.group

/**
 * A member of a square or family group as the member lists show it.
 */
data class GroupMemberInfo(
    var userId: Int = 0,
    var name: String = "",
    var avatar: String = "",
    var gender: Int = 0,
    var age: Int = 0,
    var verified: Boolean = false,
    var vipIcon: String? = null,
    var vipLevel: Int = 0
)
