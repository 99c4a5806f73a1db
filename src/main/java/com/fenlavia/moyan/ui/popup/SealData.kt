package com.fenlavia.moyan.ui.popup

/** The seal to stamp (sealId) on whom (friendId) and how many times (sum). */
data class SealData(
    var sealId: Int = 0,
    var friendId: String = "",
    var sum: Int = 1
)
