/*
 * Sends a live-room message as JSON with liveId, msg and isFilter, then hands the parsed
 * LiveMsgInfo to callBack.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveMsgInfo
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/** 发送直播消息请求。 */
suspend fun sendLiveMsgRequest(callBack: (LiveMsgInfo) -> Unit, liveId: Int, msg: String, isFilter: Boolean) {
    val entity = RxHttp.postJson("wangsheng-live/live/sendMsg")
        .add("liveId", liveId)
        .add("msg", msg)
        .add("isFilter", isFilter)
    // Connection failures are retried up to twice at one-second intervals; any error left after
    // that propagates to the caller, and callBack is not called.
    entity
        .toParser(LiveMsgResponseParser())
        .retry(times = 2, period = 1000, ::sendLiveMsgRetryFilter)
        .await()
        .let {
            callBack.invoke(it)
        }
}
