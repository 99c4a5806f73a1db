package com.fenlavia.moyan.bean

/** A rare number on sale in the mall: goods code, the number, its price and how many days it lasts. */
data class BeautifulNumberList(
    var id: Int = 0,
    var code: String = "",
    var number: String = "",
    var amount: String = "",
    var days: Int = 0
)
