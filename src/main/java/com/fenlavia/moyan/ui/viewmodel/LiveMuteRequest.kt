/*
 * Posts params as a JSON body to the mute endpoint, retrying up to twice, a second apart, on
 * connection failures, then runs callBack on the result.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * 禁言
 */
suspend fun LiveMuteRequest(
    callBack: Any?.() -> Unit,
    params: HashMap<String, Any>
) {
    RxHttp.postJson("wangsheng-live/live/muteLive")
        .addAll(params)
        .toResponse<Any>()
        // 仅在连接异常时重试
        .retry(2, 1000) { it is ConnectException }
        .await()
        .callBack()
}
