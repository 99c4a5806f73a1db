package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import kotlinx.coroutines.CoroutineScope
import rxhttp.async
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 连送礼物
 */
suspend fun CoroutineScope.comboGift(key: String, times: Int) {
    // Suspends until the server answers; a failed request throws to the caller and returns
    // nothing.
    RxHttp
        .get("api/app/group/giftCombo")
        .add("key", key)
        .add("times", times)
        .toParser(object : ResponseParser<Any>() {})
        .async(this)
        .await()
}
