/*
 * Posts params as a JSON body to the gift endpoint and passes the parsed result to callBack.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/** 发送礼物请求，携带重试过滤策略。 */
suspend fun sendGiftsRequest(
    callBack: (Any) -> Unit,
    params: HashMap<String, Any>
) {
    val entity = RxHttp.postJson("party/room/live/gift/records/send/gifts").addAll(params)
        .setDomainToBaseUrlRoomIfAbsent()
    // Retries at most twice, one second apart, only on ConnectException; other errors leave await
    // and skip callBack.
    val gifts = entity
        .toParser(SendGiftsResponseParser())
        .retry(times = 2, period = 1000, ::sendGiftsRetryFilter)
        .await()
    callBack.invoke(gifts)
}
