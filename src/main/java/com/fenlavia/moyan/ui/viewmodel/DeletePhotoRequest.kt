/*
 * Sends the photo id for deletion and passes the parsed reply to the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 删除照片,异步执行
 * @param fileId String 照片id
 * @param callBack Function1<Any?, Unit> 回调
 */
suspend fun deletePhoto(fileId: String, callBack: (Any?) -> Unit) {
    // Retries only on ConnectException, at most twice, one second apart; other failures throw
    // before callBack runs.
    callBack(
        RxHttp.postJson("api/app/personal/self/delPhoto")
            .add("fileId", fileId)
            .toParser(object : ResponseParser<Any>() {})
            .retry(2, 1000) { it is ConnectException }
            .await()
    )
}
