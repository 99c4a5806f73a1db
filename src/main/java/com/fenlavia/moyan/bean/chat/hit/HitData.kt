package com.fenlavia.moyan.bean.chat.hit

import com.fenlavia.moyan.bean.UserBasic

/**
 * A combo gift hit pushed to a room: who gave which gift to whom, how many and the hit count.
 */
data class HitData(
    var sender: UserBasic = UserBasic(),
    var receiverId: Int = 0,
    var gift: Gift = Gift(),
    var qty: Int = 0,
    var times: Int = 0
) {
    data class Gift(var id: Int = 0, var name: String = "", var icon: String = "")
}
