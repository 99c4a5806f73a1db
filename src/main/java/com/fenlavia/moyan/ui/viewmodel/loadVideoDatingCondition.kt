package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveCondition
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Callback runs once, only on success; if every attempt fails, await throws and callback never
 * runs.
 */
suspend fun loadVideoDatingCondition(callback: (LiveCondition) -> Unit) {
    callback(
        RxHttp.get("wangsheng-callauth/callAuth/conditionAndInfo")
            .toParser(LiveConditionParser())
            // Retry up to twice, one second apart, only on connection failures
            .retry(2, 1000, ::isVideoDatingConditionConnectException)
            .await()
    )
}
