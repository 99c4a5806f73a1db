/*
 * Suspends on a GET to party/room/find that sends the room number and the stored user id, then
 * passes the parsed RoomInfo to callBack.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.room.RoomInfo
import com.fenlavia.moyan.dao.MMKVUtils
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * The request finishes before callBack runs; if await throws, callBack is never called and the
 * exception reaches the caller.
 */
suspend fun getRoomInfoRequest(roomNumber: String, callBack: (RoomInfo) -> Unit) {
    callBack(
        RxHttp.get("party/room/find")
            .add("roomNumber", roomNumber)
            .add("userId", MMKVUtils.userId)
            .setDomainToBaseUrlRoomIfAbsent()
            .toParser(RoomModelGetRoomInfoParser())
            .await()
    )
}
