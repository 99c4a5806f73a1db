package com.fenlavia.moyan.bean.chat

import org.litepal.crud.LitePalSupport

/**
 * A red packet kept locally once it was opened (or looked at by its sender); invalid when it could not be had.
 */
data class RedPacketDao(
    var redPacketId: String? = null,
    var fromUser: String = "",
    var amount: Int = 0,
    var greeting: String = "",
    var invalid: Boolean = false
) : LitePalSupport()
