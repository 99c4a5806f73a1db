/*
 * Posts roomId as JSON to the cancel endpoint and passes the parsed result to callBack, without
 * showing any toast.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.net.ConnectException

//取消连麦
suspend fun liveModelAudienceCancelConnect2(
    callBack: (Any?) -> Unit,
    roomId: Int?
) {
    val await = RxHttp.postJson("wangsheng-live/AudienceConnect/cancel")
        .add("roomId", roomId).toParser(object : ResponseParser<Any>() {}).retry(2, 1000) {
            // Retries only on ConnectException, at most twice, one second apart.
            it is ConnectException
        }

    // Suspends the caller's coroutine, and a failure thrown here skips callBack.
    val result = await.await()

    callBack(result)
}
