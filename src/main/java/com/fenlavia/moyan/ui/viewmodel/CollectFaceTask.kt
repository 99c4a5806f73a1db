/*
 * Sends a picture URL to the save-picture endpoint as a query parameter, then runs the callback
 * once the response parses.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun collectFaceTask(url: String, callBack: () -> Unit) {
    RxHttp.get("api/app/user/image/savePicture")
        .add("url", url)
        .toParser(CollectFaceResponseParser())
        .retry(2, 1000, ::collectFaceRetryPredicate)
        .await()
        .also { callBack.invoke() }
}
