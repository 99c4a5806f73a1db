package com.fenlavia.moyan.bean.vip

import java.io.Serializable

/** A VIP level (code vip_0..vip_7) with its title and animated icon. */
data class VipType(var code: String? = null, var level: Int = 0, var title: String = "", var icon: String = "", var dynamicIcon: String = "") : Serializable
