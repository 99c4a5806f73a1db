/*
 * Loads one ten-item page of room audience members and publishes it through view model fields. A
 * refresh posts the whole page response wrapped in a successful Result, while load-more posts only
 * its records.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.voiceroom.AudienceUserInfo
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

//加载观众列表
suspend fun VoiceChatRoomViewModel.loadAudienceList(
    isRefresh: Boolean,
    startTimestamp: Long,
    roomId: Int
) {
    // Refresh sets page 1, and any other call increments the counter before the request, so the
    // counter already points at the requested page.
    if (isRefresh) {
        currentAudienceListPage = 1
    } else {
        currentAudienceListPage++
    }
    val result = RxHttp.get("wangsheng-voicechat/voiceChatAudience/audienceList")
        .add("startTime", startTimestamp)
        .add("roomId", roomId)
        .add("size", 10)
        .add("page", currentAudienceListPage)
        .toParser(object : ResponseParser<BasePageResponse<AudienceUserInfo>>() {})
        .await()
    if (isRefresh) {
        audienceListResult.value = Result.success(result)
    } else {
        audienceListMoreResult.value = result.records
    }
}
