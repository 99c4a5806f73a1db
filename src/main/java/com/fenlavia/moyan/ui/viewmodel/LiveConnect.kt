/*
 * Fetches a room's live status as a Boolean and hands it to the callback once the request
 * completes.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.net.ConnectException

suspend fun LiveModel.liveConnect(callBack: (Boolean) -> Unit, roomId: Int?) {
    // Any other error, or a ConnectException after two retries, throws here, so the callback is
    // skipped.
    callBack.invoke(
        RxHttp.get("wangsheng-live/liveRoom/liveStatus")
                .add("roomId", roomId)
                .toParser(object : ResponseParser<Boolean>() {})
                .retry(2, 1000) { it is ConnectException }
                .await()
    )
}
