package com.fenlavia.moyan.bean

/**
 * @des 极速匹配条件
 */
data class SpeedMatch(
    var speedOn: Boolean,
    val switch: Boolean,
    val switchVideo: Boolean = false,
    val backFront: Boolean = false
)
