/*
 * Ends the live broadcast by posting a JSON request, parsing the reply as LiveCloseInfo and
 * handing it to the callback once the suspending await returns.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveCloseInfo
import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun closeLiveRequest(
    callBack: (LiveCloseInfo) -> Unit
) {
    // The callback runs only if await succeeds; any other error, or a connection failure after the
    // retries, is thrown to the caller.
    callBack(
        RxHttp.postJson("wangsheng-live/live/lowerBroadcast")
            .toParser(object : ResponseParser<LiveCloseInfo>() {})
            // Retry twice, one second apart, only on connection failures
            .retry(2, 1000) { throwable ->
                throwable is ConnectException
            }.await()
    )
}
