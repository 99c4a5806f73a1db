/*
 * Fetches the offline gift push notice, running the request inside the caller's coroutine scope
 * and awaiting it.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import kotlinx.coroutines.CoroutineScope
import rxhttp.async
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun offlinePushPresent(scope: CoroutineScope) {
    // async(scope) starts the call as a child of that scope, so the scope's cancellation reaches
    // it; the parsed result is dropped.
    RxHttp.get("api/app/pm/offLinePushGiftsNotice").toParser(object : ResponseParser<Any>() {})
        .retry(2, 1000) { it is ConnectException }
        .async(scope).await()
}
