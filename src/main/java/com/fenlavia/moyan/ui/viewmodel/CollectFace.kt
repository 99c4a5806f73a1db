package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import kotlinx.coroutines.CoroutineScope
import rxhttp.async
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 收藏图片
 */
suspend fun CoroutineScope.collectFace(url: String, callBack: () -> Unit) {
    RxHttp
        .get("api/app/user/image/savePicture")
        .add("url", url)
        .toParser(object : ResponseParser<Any>() {})
        .async(this)
        .await()
    // Runs only after the request succeeds; a failed await throws and skips it.
    callBack()
}
