/*
 * Posts the parameter map as JSON to the voice chat room stamp endpoint and passes the parsed
 * response to the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse
import java.net.ConnectException

suspend fun sendVoiceChatRoomStamp(callback: (Any?) -> Unit, param: HashMap<String, Any?>) {
    // Only a ConnectException is retried, at most twice with 1000 ms between tries; any other
    // error, or the last failure, is thrown to the caller.
    RxHttp.postJson("wangsheng-voicechat/voiceChatRoom/stamp").addAll(param).toResponse<Any>()
        .retry(2, 1000) { throwable -> throwable is ConnectException }.await()
        .let(callback)
}
