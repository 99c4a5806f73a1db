package com.fenlavia.moyan.bean

import java.io.Serializable

/** A gift receiver picked from a member list. */
data class SelectPresenterInfo(
    var name: String = "",
    var userId: String = "",
    var avatar: String = "",
    var checked: Boolean = false
) : Serializable
