package com.fenlavia.moyan.bean

/** A payment way picked in a pay popup: payType 0 Alipay, 1 WeChat; doneeId 0 = for oneself. */
data class PayWayInfo(var payType: Int = 0, var doneeId: Int = 0, var customMoney: String = "")
