package com.fenlavia.moyan.bean.chat

/**
 * A gift given in a group (custom message 204).
 */
data class GroupGiftData(
    var senderId: Int = 0,
    var senderAvatar: String = "",
    var giftName: String = "",
    var giftNum: Int = 0,
    var giftAnim: String = "",
    var giftIcon: String = "",
    var toUserName: String = "",
    var groupId: String? = null
)
