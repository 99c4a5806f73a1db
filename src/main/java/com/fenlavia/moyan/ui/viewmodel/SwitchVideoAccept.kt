/*
 * Sends the videoInvisible flag as a GET query parameter and suspends until the reply is parsed.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun switchVideoAccept(switch: Boolean) {
    // The call is retried up to twice, one second apart, and only after a ConnectException; the
    // parsed result is thrown away.
    RxHttp.get("api/app/setting/charge/videoInvisible")
        .add("videoInvisible", switch)
        .toParser<Any>(SwitchVideoAcceptResponseParser())
        .retry(2, 1000, ::switchVideoAcceptRetry)
        .await()
}
