/*
 * Fetches an Int count from the server, retrying on connection failures, and delivers it through
 * the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

suspend fun queryUnpackRecruit(callBack: (Int) -> Unit) {
    // If every attempt fails, await throws and the callback never runs.
    callBack(
        RxHttp.get("api/app/redPacket/getPackbleRecruitNum")
            .toResponse<Int>()
            // Retry twice, one second apart, on connection errors only
            .retry(2, 1000) {
                it is ConnectException
            }
            .await()
    )
}
