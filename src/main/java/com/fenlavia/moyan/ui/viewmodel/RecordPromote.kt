package com.fenlavia.moyan.ui.viewmodel

import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun ChatDetailViewModel.recordPromote(userPromoteActiveTypeId: Int, status: Boolean) {
    // The result is discarded; after 3 failed attempts the exception reaches the caller.
    RxHttp.get("api/app/promote/userClickNotGoNum")
        .add("userPromoteActiveTypeId", userPromoteActiveTypeId)
        .add("status", status)
        .toParser<Any>(RecordPromoteResponseParser())
        .retry(2, 1000, ::recordPromoteRetryPredicate)
        .await()
}
