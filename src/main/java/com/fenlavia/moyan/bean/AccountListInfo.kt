package com.fenlavia.moyan.bean

import java.io.Serializable

/** A bound payout account; paymentType (payway in the older form) 1 = Alipay, other = WeChat. */
data class AccountListInfo(
    var bind: Boolean = false,
    var realName: String? = null,
    var account: String? = null,
    var monthUpdateCount: Int = 0,
    var paymentType: Int = 0,
    var payway: Int = 0,
    var name: String? = null
) : Serializable {
    var isBind: Boolean
        get() = bind
        @JvmName("setIsBind") set(value) { bind = value }
}
