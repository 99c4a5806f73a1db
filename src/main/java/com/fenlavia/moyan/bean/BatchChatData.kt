package com.fenlavia.moyan.bean

/**
 * @description 批量聊天数据类
 */
data class BatchChatData(
    val userId: Int = 0,
    val age: Int = 0,
    val gender: Int = 0,
    val nickName: String = "",
    val avatar: String = "",
    var checked: Boolean = false,
)
