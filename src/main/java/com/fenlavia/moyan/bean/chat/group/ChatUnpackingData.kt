package com.fenlavia.moyan.bean.chat.group

/**
 * The reply to opening (or looking at) a private red packet: its owner and greeting, the amount,
 * received/invalid when it was already opened or has expired, and who opened it when.
 */
data class ChatUnpackingData(
    var amount: Int = 0,
    var title: String = "",
    var ownerName: String = "",
    var ownerAvatar: String = "",
    var received: Boolean = false,
    var invalid: Boolean = false,
    var receiver: PacketReceiver? = null
) {
    data class PacketReceiver(
        var avatar: String = "",
        var userName: String = "",
        var receiveTime: Long = 0,
        var earning: Int = 0
    )
}
