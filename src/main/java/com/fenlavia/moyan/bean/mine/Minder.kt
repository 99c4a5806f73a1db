package com.fenlavia.moyan.bean.mine

/** A user's guard angel (id 0 = none) and the coins (expense) it takes to become or stay it. */
data class Minder(
    var id: Int = 0,
    var avatar: String = "",
    var expense: Int = 0,
    var name: String = "",
    var deSpend: Int = 0,
    var icon: String = ""
)
