package com.fenlavia.moyan.bean.charge

import com.fenlavia.moyan.bean.RechargePlanInfo

/** The coin balance and the recharge plans (goldCoinList; balance/moneyList in the older form). */
data class RechargeInfo(
    var goldCoinAmount: Long = 0,
    var goldCoinList: List<RechargePlanInfo> = emptyList(),
    var balance: Long = 0,
    var moneyList: List<RechargePlanInfo> = emptyList()
)
