/*
 * Suspending loaders that fetch voice chat room data through RxHttp and publish the results into
 * VoiceChatRoomViewModel fields. The noble list is paged ten records at a time.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.voiceroom.AudienceUserInfo
import com.fenlavia.moyan.bean.voiceroom.VoiceChatRoomInfo
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

internal suspend fun VoiceChatRoomViewModel.loadNobleList(
    isRefresh: Boolean,
    startTimestamp: Long,
    roomId: Int
) {
    // The page counter changes before the request is sent, so after a refresh sets page 1, the
    // next load-more asks for page 2.
    if (isRefresh) {
        currentNobleListPage = 1
    } else {
        currentNobleListPage++
    }
    val result = RxHttp.get("wangsheng-voicechat/voiceChatAudience/vipList")
        .add("startTime", startTimestamp)
        .add("roomId", roomId)
        .add("size", 10)
        .add("page", currentNobleListPage)
        .toResponse<BasePageResponse<AudienceUserInfo>>()
        .await()
    // A refresh publishes the whole page response, while a load-more publishes only its records.
    if (isRefresh) {
        nobleListResult.value = Result.success(result)
    } else {
        nobleListMoreResult.value = result.records
    }
}

internal suspend fun VoiceChatRoomViewModel.loadRoomInfo(roomId: Int) {
    val result = RxHttp.get("wangsheng-voicechat/voiceChatRoom/roomInfo")
        .add("roomId", roomId)
        .toResponse<VoiceChatRoomInfo>()
        .await()
    // Only success is published here; a failed await throws to the caller.
    roomInfoResult.value = Result.success(result)
}
