/*
 * Sends a GET request that kicks an audience member by id and suspends until the response is
 * parsed.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun kickOutUserRequest(audienceId: Int) {
    RxHttp.get("wangsheng-voicechat/voiceChatAudience/kick")
        .add("audienceId", audienceId)
        .toParser(object : ResponseParser<Unit>() {})
        .await()
}
