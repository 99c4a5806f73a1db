package com.fenlavia.moyan.bean.gift

import java.io.Serializable

/**
 * A gift of the gift panel: amount is its price in coins. Backpack gifts carry price, the owned
 * quantity and their warehouseId ("0" when not owned).
 */
data class GiftInfo(
    var giftId: Int = 0,
    var name: String = "",
    var icon: String = "",
    var anim: String = "",
    var amount: Int = 0,
    var price: Int = 0,
    var quantity: Int = 0,
    var combo: Boolean = false,
    var warehouseId: String = "0"
) : Serializable
