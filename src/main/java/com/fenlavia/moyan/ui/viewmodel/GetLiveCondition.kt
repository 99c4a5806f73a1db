/*
 * Fetches the live-room condition and passes the parsed LiveCondition to the callback once the
 * request completes.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveCondition
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 获取直播条件,异步执行
 * @param callBack Function1<LiveCondition, Unit> 回调
 */
suspend fun getLiveCondition(callBack: (LiveCondition) -> Unit) {
    // Up to two retries, one second apart, for connection failures only.
    callBack(
        RxHttp.get("wangsheng-live/liveRoom/condition")
            .toParser(LiveConditionResponseParser())
            .retry(2, 1000) { it is ConnectException }.await()
    )
}
