package com.fenlavia.moyan.bean.chat.group

/**
 * A group red packet: its owner, greeting (title), count (qty), what is left and who opened it.
 */
data class UnpackingData(
    var redPacketId: String = "",
    var ownerId: Int = 0,
    var ownerName: String = "",
    var ownerAvatar: String = "",
    var receiverName: String? = null,
    var title: String = "",
    var amount: Int = 0,
    var qty: Int = 0,
    var remainder: Int = 0,
    var expired: Boolean = false,
    var receivers: List<Receiver>? = null
)
