/*
 * Posts the given user id as a JSON body to the red-packet endpoint, parses the reply into
 * LiveOpenRedPacketData and passes it to the callback after the suspending await completes.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveOpenRedPacketData
import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun createLiveRedPacketRequest(
    userId: Int,
    callBack: (LiveOpenRedPacketData) -> Unit
) {
    // If the request fails with a non-connection error, or still fails after the retries, the
    // exception reaches the caller and the callback is skipped.
    callBack(
        RxHttp
            .postJson("wangsheng-live/live/addTaskRedPacketCount")
            .add("userId", userId)
            .toParser(object : ResponseParser<LiveOpenRedPacketData>() {})
            // Retry twice, one second apart, only on connection failures
            .retry(2, 1000) { throwable ->
                throwable is ConnectException
            }.await()
    )
}
