/*
 * Grants or revokes an audience member's admin role through a GET request, then posts success to
 * the view model.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

internal suspend fun setManager(
    viewModel: VoiceChatRoomViewModel,
    audienceId: Int,
    set: Boolean,
) {
    RxHttp.get("wangsheng-voicechat/voiceChatAudience/setAdmin")
        .add("audienceId", audienceId)
        .add("set", set)
        .toResponse<Unit>()
        .await()
    // A failed request throws before this line, so only success is posted.
    viewModel.setAdminResult.setValue(Result.success(Unit))
}
