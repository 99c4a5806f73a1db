package com.fenlavia.moyan.bean

/**
 * The gift on the TV wall (wall/tv): sender gave receiver giftQty x giftName, in placeName (type 2 square,
 * 3 family, 4 live room; placeId its id). level 1..4 picks the background; expire is the lock in seconds.
 */
data class TvWallInfo(
    var sender: Int = 0,
    var senderName: String = "",
    var senderAvatar: String = "",
    var receiver: Int = 0,
    var receiverName: String = "",
    var receiverAvatar: String = "",
    var giftName: String = "",
    var giftQty: Int = 0,
    var placeName: String = "",
    var placeId: Int = 0,
    var type: Int = 0,
    var level: Int = 1,
    var expire: Long = 0
)
