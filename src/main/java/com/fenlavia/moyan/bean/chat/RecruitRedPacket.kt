package com.fenlavia.moyan.bean.chat

import org.litepal.crud.LitePalSupport

/**
 * A family recruitment red packet (custom message 1002), kept locally once opened.
 */
data class RecruitRedPacket(
    var redPacketId: String = "",
    var senderId: Int = 0,
    var senderName: String = "",
    var familyName: String = "",
    var familyAvatar: String = "",
    var greeting: String = "",
    var invalid: Boolean = false
) : LitePalSupport()
