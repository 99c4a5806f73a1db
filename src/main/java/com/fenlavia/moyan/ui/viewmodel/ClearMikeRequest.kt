/*
 * Asks the server to clear one audience member's mike, then posts success to clearMikeResult.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun VoiceChatRoomViewModel.clearMikeRequest(audienceId: Int) {
    RxHttp.get("wangsheng-voicechat/voiceChatMike/clearMike")
        .add("audienceId", audienceId)
        .toParser(ClearMikeResponseParser())
        .await()
    // Skipped whenever await throws.
    clearMikeResult.value = Result.success(Unit)
}
