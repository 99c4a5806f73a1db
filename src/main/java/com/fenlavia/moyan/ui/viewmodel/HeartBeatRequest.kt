/*
 * Sends a heartbeat GET carrying the caller's position and suspends until the reply is parsed.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun heartBeatRequest(position: Int) {
    // The position goes as a query parameter; ConnectException gets two retries one second apart.
    RxHttp.get("api/app/usertask/heartBeat").add("position", position).toParser(object : ResponseParser<Any>() {})
        .retry(2, 1000) { it is ConnectException }
        .await()
}
