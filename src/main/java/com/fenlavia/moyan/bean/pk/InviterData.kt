package com.fenlavia.moyan.bean.pk

/** One side of a PK: the anchor, the score and, once ended, pkRst (0 draw, 1 win, 2 lose). */
data class InviterData(
    var userId: Int = 0,
    var roomId: Int = 0,
    var name: String = "",
    var avatar: String = "",
    var score: Long = 0,
    var pkRst: Int = -1
)
