/*
 * Suspends while fetching a target user's authorities in a live room, then passes the parsed list
 * to the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.UserAuthority
import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

private suspend fun liveRoomAuthorityRequest(
    callBack: (List<UserAuthority>) -> Unit,
    roomId: Int,
    targetUserId: Int,
    type: Int
) {
    // roomId, targetUserId and type are sent as query parameters. Only a ConnectException triggers
    // the up to two retries.
    val await = RxHttp.get("wangsheng-live/liveAudience/liveRoomAuthority")
        .add("roomId", roomId)
        .add("targetUserId", targetUserId)
        .add("type", type)
        .toParser(object : ResponseParser<List<UserAuthority>>() {})
        .retry(2, 1000) { it is ConnectException }
        .await()
    callBack(await)
}
