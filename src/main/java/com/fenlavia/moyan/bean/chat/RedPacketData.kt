package com.fenlavia.moyan.bean.chat

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A red packet as carried in the red-packet messages (308 private, 102 group).
 */
@Parcelize
data class RedPacketData(
    var redPacketId: String? = null,
    var fromUser: String = "",
    var amount: Int = 0,
    var greeting: String = "",
    var totalNum: Int = 0,
    var invalid: Boolean = false
) : Parcelable
