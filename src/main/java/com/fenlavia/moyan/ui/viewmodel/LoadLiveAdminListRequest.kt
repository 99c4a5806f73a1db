/*
 * Fetches a room's admin list by roomId with a GET, retries up to twice a second apart on
 * connection failures, then runs callBack on the list.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveUserBasic
import java.net.ConnectException
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * 请求 直播间 管理列表
 */
suspend fun loadLiveAdminListRequest(
    callBack: List<LiveUserBasic>.() -> Unit,
    roomId : Int
) {
    RxHttp.get("wangsheng-live/liveAudience/adminList")
        .add("roomId", roomId)
        .toResponse<List<LiveUserBasic>>()
        // 仅在连接异常时重试
        .retry(2, 1000) { it is ConnectException }
        .await()
        .callBack()
}
