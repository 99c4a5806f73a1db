package com.fenlavia.moyan.bean.pk

/** A user's gifts to one side of a PK. */
data class PkContributeData(
    var userId: Int = 0,
    var name: String = "",
    var avatar: String = "",
    var vipIcon: String? = null,
    var richLevelIcon: String? = null,
    var contribution: Long = 0
)
