/*
 * Queries the recharge status for a transactionNo by GET and hands the raw result, possibly null,
 * to callBack.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import rxhttp.startDelay
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun groupChatViewModelQueryPay1(
    callBack: (Any?) -> Unit,
    transactionNo: String,
    delay: Long
) =
    callBack(
        RxHttp.get("api/app/personal/generic/queryRechargeStatus")
            .add("transactionNo", transactionNo)
            .toParser(object : ResponseParser<Any?>() {})
            .startDelay(delay)
            .await()
    )
