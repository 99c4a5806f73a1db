/*
 * Fetches one ten-item page of apply-mike entries for a room and passes its records to either the
 * refresh callback or the load-more callback. The page number is tracked in the view model's
 * shared currentApplyMikePage counter.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.voiceroom.RoomManagerListEntity
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 加载申请麦位列表
 */
suspend fun VoiceChatRoomViewModel.loadApplyMikeList(
    isRefresh: Boolean,
    startTimestamp: Int,
    roomId: Int,
    onRefresh: (List<RoomManagerListEntity>) -> Unit,
    onLoadMore: (List<RoomManagerListEntity>) -> Unit
) {
    // Refresh restarts at page 1, while load-more increments first, so after page 2 the next call
    // requests page 3.
    if (isRefresh) {
        currentApplyMikePage = 1
    } else {
        currentApplyMikePage++
    }
    // If the awaited request fails it throws, so neither callback runs.
    val result = RxHttp.get("wangsheng-voicechat/voiceChatAudience/applyList")
        .add("startTime", startTimestamp)
        .add("roomId", roomId)
        .add("size", 10)
        .add("page", currentApplyMikePage)
        .toParser(object : ResponseParser<BasePageResponse<RoomManagerListEntity>>() {})
        .await()
    if (isRefresh) {
        onRefresh.invoke(result.records)
    } else {
        onLoadMore.invoke(result.records)
    }
}
