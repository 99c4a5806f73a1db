/*
 * Sends the host's grant or refusal for an audience member's mike application, then records
 * success on the view model.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun handleApplyRequest(
    audienceId: Int,
    grant: Boolean,
    model: VoiceChatRoomViewModel
) {
    RxHttp.get("wangsheng-voicechat/voiceChatAudience/handleMikeApplication")
        .add("audienceId", audienceId)
        .add("grant", grant)
        .toParser(object : ResponseParser<Unit?>() {}).await()
    // Skipped when await throws; LiveData value must be set on the main thread.
    model.handleApplyResult.value = Result.success(Unit)
}
