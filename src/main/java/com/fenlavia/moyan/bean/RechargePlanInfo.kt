package com.fenlavia.moyan.bean

/** A coin recharge plan; actualGoldCoin 0 marks the custom-amount plan (minMoney..maxMoney yuan). */
data class RechargePlanInfo(
    var id: Int = 0,
    var code: String = "",
    var type: Int = 0,
    var title: String = "",
    var text: String = "",
    var icon: String = "",
    var amount: String = "",
    var money: String = "",
    var actualGoldCoin: Int = 0,
    var extendGoldCoin: Int = 0,
    var hasTelephoneCharge: Boolean = false,
    var isHot: Boolean = false,
    var isFirst: Boolean = false,
    var hotIcon: String = "",
    var firstIcon: String = "",
    var minMoney: Int = 0,
    var maxMoney: Int = 0,
    var contactAccount: String? = null
)
