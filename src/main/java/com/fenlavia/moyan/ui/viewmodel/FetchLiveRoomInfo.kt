/*
 * Fetches a room's info with a GET request, parses the reply as LiveInfo, retries connection
 * failures, then passes the result to callBack.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveInfo
import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun fetchLiveRoomInfo(
    roomId: Int?,
    callBack: (liveInfo: LiveInfo) -> Unit
) {
    RxHttp.get("wangsheng-live/liveRoom/roomInfo")
        .add("roomId", roomId)
        .toParser(object : ResponseParser<LiveInfo>() {})
        // up to two retries, one second apart, on connection failures
        .retry(2, 1000) {
            // Only ConnectException triggers a retry; other errors are thrown from await.
            it is ConnectException
        }
        .await().let(callBack)
}
