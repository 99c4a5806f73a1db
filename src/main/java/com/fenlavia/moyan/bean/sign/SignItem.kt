package com.fenlavia.moyan.bean.sign

import java.io.Serializable

/** A day's sign-in prize; signedStatus 1 = taken. */
data class SignItem(
    var prizeId: Int = 0,
    var name: String = "",
    var imgUrl: String = "",
    var typeName: String = "",
    var typeImgUrl: String = "",
    var signedStatus: Int = 0
) : Serializable
