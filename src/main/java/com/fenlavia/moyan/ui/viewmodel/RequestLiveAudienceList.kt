/*
 * Fetches one ten-entry page of a room's audience and passes the parsed page to the callback. The
 * callback runs only once await succeeds. If the request still fails after retries, the exception
 * propagates to the caller instead.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend inline fun requestLiveAudienceList(
    crossinline callBack: (BasePageResponse<LiveUserBasic>) -> Unit,
    roomId: Int,
    page: Int
) {
    // startTime is in epoch seconds through integer division, so 1234567 ms becomes 1234.
    RxHttp.get("wangsheng-live/liveAudience/liveRoomAudiences")
        .add("roomId", roomId)
        .add("startTime", System.currentTimeMillis() / 1000)
        .add("page", page)
        .add("size", 10)
        .toParser(object : ResponseParser<BasePageResponse<LiveUserBasic>>() {})
        .retry(2, 1000) {
            // Only ConnectException earns a retry, at most two, 1000 ms apart.
            it is ConnectException
        }
        .await().let(callBack)
}
