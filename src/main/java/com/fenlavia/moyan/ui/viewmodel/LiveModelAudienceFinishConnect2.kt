/*
 * Posts roomId as JSON to the audience-finish endpoint and passes the parsed result to callBack.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.net.ConnectException

//观众结束连麦
suspend fun liveModelAudienceFinishConnect2(
    callBack: (Any?) -> Unit,
    roomId: Int?
) {
    val await = RxHttp.postJson("wangsheng-live/AudienceConnect/audienceFinish")
        .add("roomId", roomId).toParser(object : ResponseParser<Any>() {}).retry(2, 1000) {
            // Retries only on ConnectException, at most twice, one second apart.
            it is ConnectException
        }

    // Suspends until the response is parsed, and a thrown failure skips callBack.
    val result = await.await()

    callBack(result)
}
