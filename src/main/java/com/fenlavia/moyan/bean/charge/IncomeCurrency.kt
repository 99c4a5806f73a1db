package com.fenlavia.moyan.bean.charge

/** The income page: diamonds held, money that can be cashed out, and the three exchange lists. */
data class IncomeCurrency(
    var diamondsAmount: Long = 0,
    var withdrawAmount: String = "0",
    var goldCoinList: List<GoldCoin> = emptyList(),
    var vipList: List<GoldCoin> = emptyList(),
    var moneyList: List<GoldCoin> = emptyList()
)
