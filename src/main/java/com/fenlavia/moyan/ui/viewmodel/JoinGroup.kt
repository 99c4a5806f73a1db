package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 加入频道
 */
suspend fun joinGroup(imId: String, onResult: (Any) -> Unit) {
    // onResult gets the parsed body only on success; failures throw before it runs.
    onResult.invoke(
        RxHttp
            .get("api/app/group/joinGroup")
            .add("imId", imId)
            .toParser(object : ResponseParser<Any>() {})
            .await()
    )
}
