/*
 * Loads one page of a room's blocklist and hands the parsed list to the callback. Unlike the
 * audience request, it sends no startTime.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * callBack is crossinline, so it cannot return non-locally from the caller.
 */
suspend inline fun requestLiveBlacklist(
    crossinline callBack: (List<LiveUserBasic>) -> Unit,
    roomId: Int,
    page: Int
) {
    // size is 20, so each page holds at most 20 entries.
    RxHttp.get("wangsheng-live/liveAudience/blockList")
        .add("roomId", roomId)
        .add("page", page)
        .add("size", 20)
        .toParser(object : ResponseParser<List<LiveUserBasic>>() {})
        .retry(2, 1000) {
            // Retries twice, 1000 ms apart, only on ConnectException; other errors surface
            // immediately.
            it is ConnectException
        }
        .await().let(callBack)
}
