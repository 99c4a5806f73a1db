package com.fenlavia.moyan.bean.gift

/**
 * A backpack item (avatar frame, bubble, car or prop): url is its picture, dynamicUrl its
 * animation, endTime 0 means it never expires.
 */
data class BackPackData(
    var id: Int = 0,
    var title: String = "",
    var url: String = "",
    var dynamicUrl: String = "",
    var quantity: Int = 0,
    var endTime: Long = 0,
    var status: Int = 0
)
