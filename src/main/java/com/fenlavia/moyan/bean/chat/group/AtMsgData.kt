package com.fenlavia.moyan.bean.chat.group

import com.fenlavia.moyan.bean.UserBasic

/**
 * A group message that @ me: who sent it, its text and when (seconds).
 */
data class AtMsgData(
    var userBasic: UserBasic = UserBasic(),
    var content: String = "",
    var time: Long = 0
)
