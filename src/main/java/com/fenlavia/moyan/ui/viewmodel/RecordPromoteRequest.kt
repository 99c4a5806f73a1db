/*
 * Reports a click on a promote activity by sending a GET with the activity id and status flag. It
 * suspends until the response arrives and ignores the response body.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

suspend fun recordPromoteRequest(userPromoteActiveTypeId: Int, status: Boolean) {
    RxHttp.get("api/app/promote/userClickNotGoNum")
        .add("userPromoteActiveTypeId", userPromoteActiveTypeId)//推广活动id
        .add("status", status)//枚举：true，false
        .toResponse<Any>()
        .retry(2, 1_000) { it is ConnectException }//最多重试两次，等待1s
        .await()
}
