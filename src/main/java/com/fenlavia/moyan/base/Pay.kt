/*
 * Posts the recharge params as JSON and passes the parsed PayInfo to callBack.
 */
package com.fenlavia.moyan.base

import com.fenlavia.moyan.bean.pay.PayInfo
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun pay(
    params: HashMap<String, Any>,
    callBack: (PayInfo) -> Unit
) {
    val payInfo = RxHttp.postJson("api/app/v2/payment/recharge")
        .addAll(params)
        .toParser(PayInfoResponseParser())
        .await()
    // A missing or non-Int payType in params leaves payInfo.payType null.
    payInfo.payType = params["payType"] as? Int
    callBack(payInfo)
}
