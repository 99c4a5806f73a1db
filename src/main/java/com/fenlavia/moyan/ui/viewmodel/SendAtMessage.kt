/*
 * Sends the given parameters as query values to the group atMember endpoint and hands the untyped
 * reply to the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException
import java.util.HashMap
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

suspend fun sendAtMessage(callBack: (response: Any) -> Unit,params: HashMap<String, Any>) {
    callBack(
        RxHttp.get("api/app/group/atMember")
            .addAll(params)
            .toResponse<Any>()
            // Retry twice, one second apart, on connection errors only
            .retry(2, 1000) {
                // Any other error fails at once and is thrown from await, so the callback is
                // skipped.
                it is ConnectException
            }
            .await()
    )
}
