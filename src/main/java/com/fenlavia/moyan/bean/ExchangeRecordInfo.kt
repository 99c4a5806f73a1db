package com.fenlavia.moyan.bean

/** A cash-out record; status 2/4/6 done, 3/5/7/8 failed, others pending. */
data class ExchangeRecordInfo(
    var id: Int = 0,
    var amount: String = "",
    var createTime: Long = 0,
    var status: Int = 0,
    var statusText: String = ""
)
