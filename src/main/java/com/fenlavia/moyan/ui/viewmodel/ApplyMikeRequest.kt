/*
 * Sends a mike application for a room, then posts success to applyMikeResult once the reply
 * parses.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun VoiceChatRoomViewModel.applyMikeRequest(roomId: Int, undo: Boolean?) {
    RxHttp.get("wangsheng-voicechat/voiceChatAudience/applyForMike")
        .add("roomId", roomId)
        .apply {
            // undo is added only when non-null, so null leaves it out of the query.
            undo?.let { add("undo", it) }
        }
        .toParser(ApplyMikeResponseParser())
        .await()
    // Not reached if await throws, so only success is posted here.
    applyMikeResult.value = Result.success(Unit)
}
