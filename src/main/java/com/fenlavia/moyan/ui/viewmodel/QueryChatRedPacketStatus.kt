/*
 * Checks a red envelope by id on the server, retries connection failures up to twice a second
 * apart, and passes the parsed Boolean to the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun ChatDetailViewModel.queryChatRedPacketStatus(
    redEnvelopeId: String,
    callBack: (Boolean) -> Unit
) {
    RxHttp.get("api/app/pm/checkRedEnvelope")
        .add("redEnvelopeId", redEnvelopeId)
        .toParser<Boolean>(QueryChatRedPacketStatusResponseParser())
        .retry(2, 1000, ::queryChatRedPacketStatusRetryPredicate)
        .await()
        .also(callBack)
}
