package com.fenlavia.moyan.bean.gift

/** A gift held in the backpack. */
data class BackPackGiftData(
    var name: String = "",
    var icon: String = "",
    var quantity: Int = 0
)
