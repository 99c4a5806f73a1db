package com.fenlavia.moyan.bean

/** A cash-out order and why it failed. */
data class ExchangeDetailInfo(var id: Int = 0, var timeCreated: Long = 0, var amount: String = "", var memo: String = "")
