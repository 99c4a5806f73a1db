/*
 * Fetches the live recommend condition as a string while the coroutine is suspended, then passes
 * it to the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Loads the live recommend condition, retrying twice on connection failures.
 */
private suspend fun liveRecommendConditionRequest(callBack: (String) -> Unit) {
    // Retries are 1000 ms apart and only for a ConnectException. Any other error, or a third
    // failure, is thrown from await, and the callback never runs.
    val string = RxHttp.get("wangsheng-live/live/recommendCondition")
        .toParser(object : ResponseParser<String>() {})
        .retry(2, 1000) { it is ConnectException }
        .await()
    callBack(string)
}
