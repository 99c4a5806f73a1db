package com.fenlavia.moyan.bean

/** A coin or diamond flow record: text, time and the signed amount. */
data class RechargeRecordInfo(var text: String = "", var createTime: Long = 0, var amount: Double = 0.0)
