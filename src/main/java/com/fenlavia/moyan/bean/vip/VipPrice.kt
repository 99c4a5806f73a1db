package com.fenlavia.moyan.bean.vip

import java.io.Serializable

/** A VIP price plan: goods code, the period shown (title), price in yuan and an optional label. */
data class VipPrice(var code: String = "", var title: String = "", var price: String = "", var text: String = "") : Serializable
