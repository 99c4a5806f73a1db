/*
 * Sends the admin toggle request and passes its response to the callback; IgnoreAdminError
 * silently drops errors.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

object IgnoreAdminError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}

/**
 * Up to two retries, one second apart, on ConnectException; callBack runs only after success.
 */
suspend fun requestSetOrCancelAdmin(callBack: (data: Any) -> Unit, audienceId: Int, admin: Boolean) {
    callBack(
        RxHttp.get("wangsheng-live/liveAudience/admin")
            .add("audienceId", audienceId)
            .add("admin", admin)
            .toResponse<Any>()
            .retry(2, 1000, retryOnConnectException)
            .await()
    )
}
