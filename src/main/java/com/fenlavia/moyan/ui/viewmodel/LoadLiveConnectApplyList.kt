/*
 * Fetches a room's user list by GET, retrying on connection errors, and passes the parsed list to
 * callBack.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun loadLiveConnectApplyList(roomId: Int?, callBack: (List<LiveUserBasic>) -> Unit) {
    val parser = RxHttp.get("wangsheng-live/AudienceConnect/getApplyList")
        .add("roomId", roomId)
        .toParser(object : ResponseParser<List<LiveUserBasic>>() {})
    // Retry twice, one second apart, on connection failures
    val observable = parser.retry(2, 1000, ::isConnectError)
    // Failures that outlast the retries are thrown from await, so callBack is skipped.
    callBack(observable.await())
}
