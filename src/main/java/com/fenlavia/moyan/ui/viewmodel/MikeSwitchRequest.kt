/*
 * Turns a mike on or off by id with a GET request, then runs the callback once the response is
 * parsed.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun mikeSwitchRequest(mikeId: Int, enable: Boolean, callback: () -> Unit) {
    RxHttp.get("wangsheng-voicechat/voiceChatMike/mikeSwitch")
        .add("mikeId", mikeId)
        .add("enable", enable)
        .toParser(object : ResponseParser<Unit>() {})
        .await()
    // Reached only when await returns without throwing, so the callback runs only after a
    // successful request.
    callback()
}
