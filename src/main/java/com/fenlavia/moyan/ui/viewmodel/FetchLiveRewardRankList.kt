/*
 * Fetches one ten-item page of a live room's reward ranking, retrying failed connections, and
 * passes the parsed page to a callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Because the defaulted callback is the first parameter, callers who omit it must pass liveId and
 * page by name.
 */
suspend fun loadLiveRewardRankList(
    callBack: (BasePageResponse<LiveUserBasic>) -> Unit = loadLiveRewardRankEmptyCallback,
	liveId: Int,
	page: Int
) {
    val param = RxHttp.get("wangsheng-live/liveAudience/liveRoomRewardRank")
        .add("liveId", liveId)
        .add("startTime", System.currentTimeMillis() / 1000)
        .add("page", page)
        .add("size", 10)

    val body = param.toParser(object : ResponseParser<BasePageResponse<LiveUserBasic>>() {}) // 避开类型擦除

    // Retries up to twice, one second apart, only when the failure is a ConnectException; any
    // other failure, or one that lasts past both retries, is thrown from await and the callback
    // never runs.
    body.retry(2, 1000, ::isRewardRankConnectError)
        .await()
        .let(callBack)
}
