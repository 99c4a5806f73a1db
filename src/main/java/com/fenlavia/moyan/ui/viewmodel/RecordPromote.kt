/*
 * Reports a promote click with its type id and status flag, and retries connection failures up to
 * twice a second apart. Any reply is discarded.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun ChatDetailViewModel.recordPromote(userPromoteActiveTypeId: Int, status: Boolean) {
    RxHttp.get("api/app/promote/userClickNotGoNum")
        .add("userPromoteActiveTypeId", userPromoteActiveTypeId)
        .add("status", status)
        .toParser<Any>(RecordPromoteResponseParser())
        .retry(2, 1000, ::recordPromoteRetryPredicate)
        .await()
}

/**
 * Sends the same request without a ChatDetailViewModel receiver. It uses an anonymous parser and
 * an inline retry test in place of the named ones.
 */
internal suspend fun recordPromote(userPromoteActiveTypeId: Int, status: Boolean) {
    RxHttp.get("api/app/promote/userClickNotGoNum")
        .add("userPromoteActiveTypeId", userPromoteActiveTypeId)
        .add("status", status)
        .toParser<Any>(object : ResponseParser<Any>() {})
        .retry(2, 1000L) { it is ConnectException }
        .await()
}
