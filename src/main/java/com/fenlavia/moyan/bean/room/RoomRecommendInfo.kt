/*
 * A party hall room card: its number, name, notice, cover, popularity and, in guest, one Guest per
 * user on the mike.
 */
package com.fenlavia.moyan.bean.room

import com.fenlavia.moyan.bean.UserBasic

/** 派对大厅的房间: sex 0 女神房, guest 麦上嘉宾 */
data class RoomRecommendInfo(
    var roomNumber: Int = 0,
    var name: String = "",
    var notice: String = "",
    var avatar: String = "",
    var sex: Int = 0,
    var popularity: Int = 0,
    var guest: MutableList<Guest>? = null
) {
    data class Guest(var userBasic: UserBasic? = null)
}
