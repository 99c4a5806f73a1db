/*
 * Posts the given parameters as a JSON body to the kick-out endpoint and passes the parsed result
 * to the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.net.ConnectException

suspend fun LiveModel.liveKickOut(callBack: (Any) -> Unit, params: HashMap<String, Any>) {
    val parser = object : ResponseParser<Any>() {}
    // Retries up to twice, one second apart, only on ConnectException; other failures propagate to
    // the caller.
    val result = RxHttp.postJson("wangsheng-live/live/kickOutLive")
            .addAll(params).toParser<Any>(parser).retry(2, 1000) {
                it is ConnectException
            }.await()
    callBack.invoke(result)
}
