package com.fenlavia.moyan.dao

import org.litepal.crud.LitePalSupport

/**
 * A group member's exclusive red envelope (custom message 1003); kept in LitePal once opened,
 * invalid when it had expired.
 */
data class ExclusiveRedEnvelopeDao(
    var redPacketId: String = "",
    var senderName: String? = null,
    var receiverId: Int = 0,
    var receiverName: String? = null,
    var receiverAvatar: String? = null,
    var greeting: String? = null,
    var amount: Int = 0,
    var invalid: Boolean = false
) : LitePalSupport()
