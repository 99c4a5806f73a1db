package com.fenlavia.moyan.bean.chat

/**
 * An accost gift; direction false = sent by me, true = received.
 */
data class AccostPresentInfo(
    var giftId: Int = 0,
    var giftName: String = "",
    var giftIcon: String = "",
    var giftAnim: String = "",
    var giftAmount: Int = 0,
    var giftNum: Int = 1,
    var direction: Boolean = false
)
