/*
 * Posts applyIdArr and status as JSON, then suspends until the parsed reply arrives.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * The reply goes to onSuccess only after await returns, so a thrown failure skips it.
 */
suspend fun updateApplyStatusBatchRequest(applyIdArr: String, status: Int, onSuccess: (Any) -> Unit) =
    RxHttp.postJson("api/app/family/updateApplyStatusByBatch")
        .add("applyIdArr", applyIdArr)
        .add("status", status)
        .toParser<Any>(ApplyStatusBatchResponseParser())
        .await()
        .let(onSuccess)
