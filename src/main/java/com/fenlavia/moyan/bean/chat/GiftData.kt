package com.fenlavia.moyan.bean.chat

/**
 * A gift picked to be sent, and the payload of gift messages. packRain marks a gift taken from the backpack.
 */
data class GiftData(
    var giftId: Int = 0,
    var giftName: String = "",
    var giftNum: Int = 0,
    var giftAmount: Int = 0,
    var giftIcon: String = "",
    var giftAnim: String = "",
    var toUserName: String = "",
    var toUserId: String = "",
    var toUserAvatar: String = "",
    var groupId: String? = null,
    var combo: Boolean = false,
    var packRain: Boolean = false,
    var warehouseId: String = "0",
    var toGroupUserId: String? = null
) {
    val backpack get() = packRain
}
