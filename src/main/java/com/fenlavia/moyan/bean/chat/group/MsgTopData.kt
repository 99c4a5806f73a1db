package com.fenlavia.moyan.bean.chat.group

/**
 * The message pinned on top of a square or family group (imId) and who pinned it.
 */
data class MsgTopData(
    var imId: String = "",
    var userId: Int = 0,
    var name: String = "",
    var avatar: String = "",
    var gender: Int = 0,
    var vipIcon: String? = null,
    var msg: String = "",
    var time: Long = 0
)
