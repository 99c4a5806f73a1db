/*
 * Posts roomId as JSON to the connect-apply endpoint, hands the parsed result to callBack, then
 * shows a success toast.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.net.ResponseParser
import kotlinx.coroutines.CoroutineScope
import rxhttp.async
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.net.ConnectException

//申请连麦
suspend fun liveModelAudienceApplyConnect2(
    scope: CoroutineScope,
    callBack: (Any) -> Unit,
    roomId: Int?
) {
    val await = RxHttp.postJson("wangsheng-live/AudienceConnect/apply")
        .add("roomId", roomId).toParser(object : ResponseParser<Any>() {}).retry(2, 1000) {
            // Only a ConnectException triggers a retry, with at most two more tries one second
            // apart; any other failure is thrown out of await.
            it is ConnectException
        }

    // async starts the request in scope, and await suspends until it finishes, so callBack and the
    // toast run only after a successful response.
    val result = await.async(scope).await()

    callBack(result)
    showCenterToast("申请连麦成功(*╹▽╹*)")
}
