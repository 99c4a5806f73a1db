/*
 * Sends a GET to the authReal endpoint and passes the parsed result to the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun requestCreateCheck(
    callback: (Any) -> Unit,
) {
    // await suspends until the reply arrives; if it throws, the callback is never called.
    callback(
        RxHttp.get("api/app/personal/generic/authReal")
            .toParser(CreateCheckResponseParser())
            .await()
    )
}
