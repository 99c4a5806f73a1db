package com.fenlavia.moyan.ui.viewmodel

/**
 * @description 批量聊天数据类
 */
data class BatchChatData(
    val userId: Int,
    val age: Int,
    val gender: Int,
    val nickName: String,
    val avatar: String,
    var checked: Boolean,
)
