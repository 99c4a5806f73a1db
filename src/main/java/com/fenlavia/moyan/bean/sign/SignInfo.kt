package com.fenlavia.moyan.bean.sign

import java.io.Serializable

/** The sign-in calendar: days signed, last sign-in (s), whether to pop it up, and the prizes. */
data class SignInfo(
    var popups: Boolean = false,
    var signedDays: Int = 0,
    var lastSignedTime: Long = 0,
    var isItemCard: Boolean = false,
    var itemCardTime: Int = 0,
    var list: List<SignItem> = emptyList()
) : Serializable
