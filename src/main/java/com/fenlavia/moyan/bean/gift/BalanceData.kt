package com.fenlavia.moyan.bean.gift

/** The user's coin balance (goldCoinAmount in v2, goldCoin in v1 answers). */
data class BalanceData(
    var goldCoinAmount: Long = 0,
    var goldCoin: Long = 0
)
