package com.fenlavia.moyan.bean.chat.group

/**
 * The reply to opening a private red packet: the amount I got, or received/invalid when it was
 * already opened or has expired.
 */
data class ChatUnpackingData(
    var amount: Int = 0,
    var ownerName: String = "",
    var received: Boolean = false,
    var invalid: Boolean = false
)
