package com.fenlavia.moyan.bean.gift

import java.io.Serializable

/**
 * A relationship seal: its name, icon and medal, price in coins and days it lasts. sealedName and
 * custom are filled in by the app once a seal has been stamped on someone.
 */
data class SealInfo(
    var id: Int = 0,
    var sealName: String = "",
    var sealedName: String = "",
    var custom: Boolean = false,
    var icon: String = "",
    var medal: String = "",
    var price: Int = 0,
    var effectiveTime: Int = 0,
    var accumulateGold: Int = 0
) : Serializable
