package com.fenlavia.moyan.bean.charge

/** What diamonds can be exchanged for: gold coins, VIP days or money (yuan). */
data class GoldCoin(
    var id: Int = 0,
    var code: String = "",
    var icon: String = "",
    var title: String = "",
    var diamonds: Long = 0,
    var goldCoin: Long = 0,
    var vipDayTime: Int = 0,
    var money: String = "",
    var isFirst: Boolean = false
)
