package com.fenlavia.moyan.bean.family

/**
 * 家族招募红包：amount 金币分 qty 个，剩 remainder 个，leftTime 秒后失效。
 */
data class FamilyRecruitmentInfo(
    var redPacketId: String = "",
    var senderId: Int = 0,
    var senderName: String = "",
    var familyId: Int = 0,
    var name: String = "",
    var avatar: String = "",
    var notice: String = "",
    var memberAmount: Int = 0,
    var contribution: Long = 0,
    var amount: Int = 0,
    var qty: Int = 0,
    var remainder: Int = 0,
    var leftTime: Int = 0
)
