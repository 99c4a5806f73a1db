/*
 * Reports a local hang-up of a video call to the server and suspends until the reply is parsed.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun hangUpVideo() {
    // Retries at most twice, one second apart, and only on ConnectException; the parsed body is
    // dropped.
    RxHttp.postJson("wangsheng-communicate/call/video/localHangup").toParser(object : ResponseParser<String>() {})
        .retry(2, 1000) { it is ConnectException }
        .await()
}
