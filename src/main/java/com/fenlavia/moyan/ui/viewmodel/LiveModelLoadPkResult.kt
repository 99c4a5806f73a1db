package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.pk.PkResultData
import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 获取pk结果
 * @param pkId pkId
 * @param onResult 返回回调
 */
suspend fun LiveModel.loadPkResult(pkId: Int,
                                   onResult: (PkResultData) -> Unit) {
    // If every attempt fails, or the error is not a ConnectException, the exception reaches the
    // caller and onResult is skipped.
    RxHttp.get("wangsheng-live/pk/getPkResult")
            .add("pkId",pkId)
            .toParser(object : ResponseParser<PkResultData>() {})
            // up to 2 retries, 1s apart, only on connection failures
            .retry(2,1000) { it is ConnectException }
            .await()
            .let { onResult(it) }
}
