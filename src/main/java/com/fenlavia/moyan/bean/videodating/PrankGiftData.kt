package com.fenlavia.moyan.bean.videodating

import java.io.Serializable

/** A gift that can trigger a prank. */
data class PrankGiftData(var icon: String = "", var name: String = "", var amount: Int = 0) : Serializable
