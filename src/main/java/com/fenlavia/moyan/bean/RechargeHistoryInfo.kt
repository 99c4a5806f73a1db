package com.fenlavia.moyan.bean

/** A coin or diamond flow record of the older lists; userId 0 shows typeName, else text. */
data class RechargeHistoryInfo(
    var userId: Int = 0,
    var typeName: String = "",
    var text: String = "",
    var timeCreated: Long = 0,
    var income: Double = 0.0,
    var pay: Double = 0.0
)
