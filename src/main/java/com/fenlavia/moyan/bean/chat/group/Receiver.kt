package com.fenlavia.moyan.bean.chat.group

/**
 * Who opened a red packet, how much they got and when (seconds).
 */
data class Receiver(
    var userId: Int = 0,
    var userName: String = "",
    var avatar: String = "",
    var amount: Int = 0,
    var createTime: Long = 0
)
