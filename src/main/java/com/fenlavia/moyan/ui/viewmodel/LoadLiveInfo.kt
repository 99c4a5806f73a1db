/*
 * Requests LiveCloseInfo by JSON POST, retrying connection failures, then passes the result to
 * callBack.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveCloseInfo
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun loadLiveInfo(callBack: (LiveCloseInfo) -> Unit) {
    val liveInfo = RxHttp.postJson("wangsheng-live/live/lowerBroadcastNear")
        .toParser(LiveCloseInfoParser())
        .retry(2, 1000, ::isConnectError)
        .await()
    // Reached only after a successful await.
    callBack(liveInfo)
}
