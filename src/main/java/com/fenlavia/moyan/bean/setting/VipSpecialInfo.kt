package com.fenlavia.moyan.bean.setting

/** A VIP privilege switch; status 1 = on. */
data class VipSpecialInfo(var id: Int = 0, var title: String = "", var description: String = "", var status: Int = 0)
