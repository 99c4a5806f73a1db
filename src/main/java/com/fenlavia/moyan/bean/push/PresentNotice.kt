package com.fenlavia.moyan.bean.push

import com.fenlavia.moyan.bean.UserBasic

/** A present given in a group / room, shown as a barrage and a window effect. */
data class PresentNotice(
    var sender: UserBasic = UserBasic(),
    var receiverId: Int = 0,
    var receiverName: String = "",
    var gift: Gift = Gift()
) {
    /** barrageType: 0 normal, 1 VIP, else other. */
    data class Gift(var giftId: Int = 0, var name: String = "", var icon: String = "", var num: Int = 0, var barrageType: Int = 0)
}
