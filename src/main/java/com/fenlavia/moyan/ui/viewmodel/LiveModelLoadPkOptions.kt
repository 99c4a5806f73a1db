/*
 * Loads the PK option set with a GET request that has no parameters, and reports the parsed
 * PkOptionData to onResult.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.pk.PkOptionData
import com.fenlavia.moyan.net.ResponseParser
import kotlinx.coroutines.coroutineScope
import rxhttp.async
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * PK选项
 * @param onResult 返回回调
 */
suspend fun LiveModel.loadPkOptions(onResult: (PkOptionData?) -> Unit) {
    // coroutineScope supplies the scope that async needs and returns only after the request
    // started inside it completes.
    coroutineScope {
        // The request starts in this scope and is awaited at once, so it runs in sequence rather
        // than in parallel.
        RxHttp.get("wangsheng-live/pk/getOptions")
                .toParser(object : ResponseParser<PkOptionData>() {})
                .async(this)
                .await().let { onResult(it) }
    }
}
