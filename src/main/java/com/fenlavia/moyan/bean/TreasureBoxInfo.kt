package com.fenlavia.moyan.bean

/** A first-charge treasure box (goods code) and what it gives. */
data class TreasureBoxInfo(
    var id: Int = 0,
    var code: String = "",
    var chargedShowList: List<BoxItem> = emptyList()
)
