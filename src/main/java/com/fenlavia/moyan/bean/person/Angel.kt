package com.fenlavia.moyan.bean.person

import java.io.Serializable

/** The guard angel of a profile (id 0 = none) and the coins it takes to replace it. */
data class Angel(
    var id: Int = 0,
    var avatar: String? = null,
    var nickName: String? = null,
    var expense: Int = 0,
    var deSpend: Int = 0,
    var icon: String = "",
    var hiddenGuardianAngel: Boolean = false
) : Serializable
