/*
 * Sends a reward as a GET carrying params, parses an AckGiftCombo and delivers it to callBack.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.chat.AckGiftCombo
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/** 发送直播打赏请求。 */
suspend fun sendLiveRewardRequest(callBack: (AckGiftCombo) -> Unit, params: HashMap<String, Any>) {
    val entity = RxHttp.get("wangsheng-live/live/reward").addAll(params)
    // Retries only connection errors, at most twice, one second apart; remaining failures reach
    // the caller.
    entity
        .toParser(LiveRewardResponseParser())
        .retry(times = 2, period = 1000, ::sendLiveRewardRetryFilter)
        .await()
        .let {
            callBack.invoke(it)
        }
}
