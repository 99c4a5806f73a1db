/*
 * Fetches TV wall data and passes it, possibly null, to the callback, then awaits a user-notice
 * request; each retries up to twice, a second apart, on ConnectException.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.TvWallInfo
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun MainViewModel.loadTvWallItems(callBack: (TvWallInfo?) -> Unit) {
    val tvWallInfo=RxHttp.get("api/app/wall/tv")
        .toParser(object : ResponseParser<TvWallInfo?>() {})
        .retry(2,1000,::loadTvWallDataRetryCheck1)
        .await()

    callBack.invoke(tvWallInfo)


    // Runs only after the callback has been invoked, and its result is ignored.
    RxHttp.get("api/app/index/userNotice")
        .toParser(object : ResponseParser<Any?>() {})
        .retry(2, 1000,::loadTvWallDataRetryCheck2)
        .await()

}
