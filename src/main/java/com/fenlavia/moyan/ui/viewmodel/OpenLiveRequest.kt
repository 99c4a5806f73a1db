/*
 * Posts a JSON request to start a live broadcast, decodes the reply as LiveInfo, and hands it to
 * the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveInfo
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 开启直播
 */
private class OpenLiveRequest(private val callBack: (LiveInfo) -> Unit) {

    suspend fun run() {
        // Retries at most twice, 1000 ms apart, and only on ConnectException; other errors are
        // thrown from await, so the callback never runs.
        RxHttp.postJson("wangsheng-live/live/liveBroadcast").toParser(LiveInfoResponseParser())
            .retry(2, 1000, OpenLiveRetryPredicate()).await().apply(callBack)
    }

}
