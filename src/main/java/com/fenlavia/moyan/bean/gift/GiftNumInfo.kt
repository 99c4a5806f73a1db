package com.fenlavia.moyan.bean.gift

/** A preset gift count of GiftNumPopup; num 0 stands for "other count". */
data class GiftNumInfo(
    var index: Int = 0,
    var num: Int = 0,
    var content: String = ""
)
