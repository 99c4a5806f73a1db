package com.fenlavia.moyan.bean.chat.group

/**
 * One entry of the member menu of a square (送礼, 禁言, 踢出...); id picks the action.
 */
data class SquareMenu(
    var id: Int = 0,
    var name: String = "",
    var icon: String = ""
)
