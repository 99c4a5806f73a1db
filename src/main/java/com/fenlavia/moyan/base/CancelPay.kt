/*
 * Asks the server to cancel the payment with this transactionNo, suspending until parsed; the
 * result is discarded.
 */
package com.fenlavia.moyan.base

import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun cancelPay(transactionNo: String) {
    RxHttp.get("api/app/v2/payment/cancelPayment")
        .add("transactionNo", transactionNo)
        .toParser(object : ResponseParser<Any>() {})
        .await()
}
