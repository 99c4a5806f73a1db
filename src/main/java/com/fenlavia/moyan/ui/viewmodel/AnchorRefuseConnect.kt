/*
 * Sends the target user ID as a JSON POST to the connect-refuse endpoint and hands the parsed
 * reply to the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun anchorRefuseConnect(userId: Int?, callBack: (Any?) -> Unit) {
    // Retries twice, one second apart, only when the connection fails
    val await = RxHttp.postJson("wangsheng-live/AudienceConnect/refuse").add("targetUserId", userId)
        .toParser(object : ResponseParser<Any>() {})
        .retry(2, 1000) { it is ConnectException }
        .await()
    // Skipped if the request or parsing throws, since the error propagates out of this suspend
    // function.
    callBack(await)
}
