package com.fenlavia.moyan.bean.videodating

/** A prank: num gifts (icon, title) ask for content; editStatus while its row is being edited. */
data class PrankItemData(
    var icon: String = "",
    var title: String = "",
    var content: String = "",
    var num: Int = 1,
    var editStatus: Boolean = false
)
