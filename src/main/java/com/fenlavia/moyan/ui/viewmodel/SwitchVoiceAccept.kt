/*
 * Sends the voiceInvisible flag in a GET request and suspends until the server responds.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.await
import rxhttp.retry
import rxhttp.toResponse
import rxhttp.wrapper.param.RxHttp
import java.net.ConnectException

suspend fun switchVoiceAccept(switch : Boolean) {
    RxHttp.get("api/app/setting/charge/voiceInvisible")
        .add("voiceInvisible", switch)
        .toResponse<Any>()
        .retry(2, 1000, {
            // Only connection failures are retried, up to twice; other errors propagate from
            // await.
            it is ConnectException
        })
        .await()
}
