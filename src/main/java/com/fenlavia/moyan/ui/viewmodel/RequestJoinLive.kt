/*
 * Joins a live by id with a GET request, parses the reply as LiveInfo, and passes it to callBack.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveInfo
import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun requestJoinLive(
    liveId: Int,
    callBack: (liveInfo: LiveInfo) -> Unit
) {
    RxHttp.get("wangsheng-live/live/join")
        .add("liveId", liveId)
        .toParser(object : ResponseParser<LiveInfo>() {})
        .retry(2, 1000) {
            it is ConnectException
        }.await().let(callBack)
}
