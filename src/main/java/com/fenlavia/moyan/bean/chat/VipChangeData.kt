package com.fenlavia.moyan.bean.chat

/**
 * A VIP level change pushed to the user.
 */
data class VipChangeData(var vipLevel: Int = 0, var vipName: String = "", var vipIcon: String = "")
