/*
 * Fetches the seat list for one room number and the stored user id with a GET request, then passes
 * the parsed, possibly null list to callBack.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.room.RoomSeatInfo
import com.fenlavia.moyan.dao.MMKVUtils
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun getRoomSeatList(
    callBack: (List<RoomSeatInfo?>?) -> Unit,
    roomNumber: Int
) {
    RxHttp.get("party/room/live/monitor/list")
        .add("roomNumber", roomNumber)
        .add("userId", MMKVUtils.userId)
        .setDomainToBaseUrlRoomIfAbsent()
        .toParser<List<RoomSeatInfo?>?>(RoomSeatListParser())
        .await().run {
            // This runs only when await returns without throwing.
            callBack(this)
        }
}
