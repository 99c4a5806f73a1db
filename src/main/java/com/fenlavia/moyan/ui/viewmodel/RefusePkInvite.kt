/*
 * Sends a JSON POST that refuses the PK invite with the given id, then passes the response to
 * onResult.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

suspend fun refusePkInvite(
    inviteId: Int,
    onResult: (result: Any) -> Unit,
) {
    // No retry here; a failure throws before onResult runs.
    val result = RxHttp
        .postJson("wangsheng-live/pk/refuse")
        .add("inviteId", inviteId)
        .toResponse<Any>()
        .await()
    onResult(result)
}
