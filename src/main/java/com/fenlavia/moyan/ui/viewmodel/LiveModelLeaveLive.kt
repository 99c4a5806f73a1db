/*
 * Tells the server the user has left a live session; the parsed response is discarded.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.net.ConnectException

suspend fun LiveModel.leaveLive(liveId: Int) {
    // Only ConnectException triggers retries, at most two, one second apart.
    RxHttp.get("wangsheng-live/live/leave")
            .add("liveId", liveId)
            .toParser(object : ResponseParser<Any>() {})
            .retry(2, 1000) { it is ConnectException }
            .await()
}
