package com.fenlavia.moyan.bean

/** A cash-out record of the older list. */
data class ExchangeHistoryInfo(
    var id: Int = 0,
    var amount: String = "",
    var timeCreated: Long = 0,
    var status: Int = 0,
    var statusText: String = ""
)
