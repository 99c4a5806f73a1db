/*
 * Reports a local hang-up of a voice call to the server and suspends until the reply is parsed.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun hangUpVoice() {
    // Only connection failures are retried, twice with a one-second pause; other errors reach the
    // caller.
    RxHttp.postJson("wangsheng-communicate/call/voice/localHangup").toParser(object : ResponseParser<String>() {})
        .retry(2, 1000) { it is ConnectException }
        .await()
}
