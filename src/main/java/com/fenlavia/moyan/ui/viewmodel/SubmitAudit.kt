/*
 * Posts the audit params as JSON and passes the response to the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse
import java.net.ConnectException

/**
 * Only ConnectException triggers the two delayed retries; other failures throw before callBack.
 */
suspend fun requestSubmitAudit(callBack: (data: Any) -> Unit, params: HashMap<String,Any>) {
    callBack(
        RxHttp.postJson("wangsheng-live/liveRoom/submitAudit")
            .addAll(params)
            .toResponse<Any>()
            .retry(2, 1000) { it is ConnectException }
            .await()
    )
}
