/*
 * Reports the anchor's leave flag to the server through a GET request and waits for the response.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

suspend fun postAnchorLeaveStatus(leave: Boolean) {
        // Connection failures get up to two retries, 1000 ms apart; any other error propagates.
        RxHttp.get("wangsheng-live/live/setLiveAnchor")
            .add("leave", leave)
            .toResponse<Any>()
            .retry(2, 1000) { it is ConnectException }
            .await()
    }
