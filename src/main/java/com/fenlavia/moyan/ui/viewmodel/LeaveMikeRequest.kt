/*
 * Asks the server to leave the mike in a room, then runs the callback once the response is parsed.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun leaveMikeRequest(roomId: Int, callback: () -> Unit) {
    RxHttp.get("wangsheng-voicechat/voiceChatMike/leaveMike")
        .add("roomId", roomId)
        .toParser(object : ResponseParser<Unit>() {})
        .await()
    // If await throws, this line is never reached and the callback is skipped.
    callback()
}
