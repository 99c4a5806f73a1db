/*
 * Sends params as a JSON POST, parses the reply as Any, and passes the awaited value to callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun sendLiveSeal(
    //成功回调
    callback: (Any?) -> Unit,
    params: HashMap<String, Any>
) {
    // On a non-connection error or once retries run out, await throws and callback never runs.
    RxHttp
        .postJson("wangsheng-live/live/stamp")
        .addAll(params)
        .toParser(object : ResponseParser<Any>() {})
        // retry twice, one second apart, only on connection failures
        .retry(2, 1000) {
            it is ConnectException
        }.await()
        .let(callback)
}
