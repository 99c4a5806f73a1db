/*
 * Joins the room by id and hands the parsed, untyped room data to the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun joinVoiceRoomRequest(roomId: Int, onResult: (roomInfo: Any?) -> Unit) {
    // The callback runs only after await succeeds; if await throws, it is never called.
    onResult(RxHttp.get("wangsheng-voicechat/voiceChatRoom/join")
            .add("roomId", roomId)
            .toParser(object : ResponseParser<Any?>() {})
            .await())
}
