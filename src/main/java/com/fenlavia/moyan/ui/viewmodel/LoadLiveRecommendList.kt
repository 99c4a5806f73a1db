/*
 * Loads recommended rooms by GET and passes them to onResult.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveIndexData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun loadLiveRecommendList(onResult: (List<LiveIndexData>) -> Unit) {
    // No retry here, so a single connection failure propagates to the caller.
    val recommendList = RxHttp.get("wangsheng-live/liveRoom/searchRecommend")
        .toParser(LiveRecommendListParser())
        .await()
    onResult(recommendList)
}
