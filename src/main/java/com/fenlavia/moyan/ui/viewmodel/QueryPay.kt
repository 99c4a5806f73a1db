/*
 * Queries a recharge's status by transaction number after waiting delay milliseconds, retries
 * connection failures up to twice a second apart, then passes the result to the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.retry
import rxhttp.startDelay
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun ChatDetailViewModel.queryPay(transactionNo: String, delay: Long, callBack: (Any) -> Unit) {
    RxHttp.get("api/app/v2/payment/queryRechargeStatus")
        .add("transactionNo", transactionNo)
        .toParser<Any>(QueryPayResponseParser())
        .startDelay(delay)
        .retry(2, 1000, ::queryPayRetryPredicate)
        .await()
        .also(callBack)
}
