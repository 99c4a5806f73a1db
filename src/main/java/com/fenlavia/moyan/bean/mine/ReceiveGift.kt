package com.fenlavia.moyan.bean.mine

/** A gift shown in a present popup: id, count, price in coins, name and icon. */
data class ReceiveGift(var giftId: Int = 0, var num: Int = 1, var price: Int = 0, var name: String = "", var icon: String = "")
