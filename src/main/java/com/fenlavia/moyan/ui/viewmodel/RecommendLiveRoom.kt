/*
 * Fetches a recommendation for the given room id and passes the server response to the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

suspend fun recommendLiveRoom(
    roomId: Int,
    callBack: (result: Any) -> Unit,
) {
    // Connection failures get up to two retries, 1000 ms apart; any other error throws and skips
    // the callback.
    val result = RxHttp.get("wangsheng-live/liveRoom/recommend")
        .add("roomId", roomId)
        .toResponse<Any>()
        .retry(2, 1000) { it is ConnectException }
        .await()
    callBack(result)
}
