package com.fenlavia.moyan.bean.vip

/** The own VIP: level (0 = none), title, icon, expiry day, and the privileges of the level. */
data class MyVipPrivilegeInfo(var myVipInfo: MyVipInfo = MyVipInfo(), var vipPrivilegeList: List<VipPrivilege>? = null) {
    data class MyVipInfo(var level: Int = 0, var title: String = "", var dynamicIcon: String = "", var expireDay: String = "")
}
