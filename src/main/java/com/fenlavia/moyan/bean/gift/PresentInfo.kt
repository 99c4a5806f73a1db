package com.fenlavia.moyan.bean.gift

/** A gift the user has received, with how many of it. */
data class PresentInfo(
    var giftId: Int = 0,
    var name: String = "",
    var icon: String = "",
    var quantity: Int = 0
)
