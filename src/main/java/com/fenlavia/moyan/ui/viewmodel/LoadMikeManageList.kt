/*
 * Fetches one page of a room's mike seat list and passes it to the refresh or load-more callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.voiceroom.MikeSeatInfo
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * @FileName: com.fenlavia.moyan.ui.viewmodel.loadMikeManageList
 * @Description: 麦位管理列表请求
 * [startTimestamp] 开启分页的开始时间 [isRefresh]是否是刷新 [roomId]房间ID [onRefresh] 下拉刷新回调 [onLoadMore] 加载更多回调
 */
suspend fun VoiceChatRoomViewModel.loadMikeManageList(
    isRefresh: Boolean,
    startTimestamp: Long,
    roomId: Int,
    onRefresh: (MutableList<MikeSeatInfo>) -> Unit,
    onLoadMore: (MutableList<MikeSeatInfo>) -> Unit,
) {
    // Keeps its own counter, currentMikeManagePage, apart from the other lists; a refresh resets
    // it to 1 and a load-more adds one.
    if (isRefresh) {
        currentMikeManagePage = 1
    } else {
        currentMikeManagePage++
    }
    // The body is parsed straight into a list rather than a page wrapper, and if await throws,
    // MikeManageListErrorHandler steps the counter back.
    val response =  RxHttp.get("wangsheng-voicechat/voiceChatMike/mikeList")
        .add("startTime", startTimestamp)
        .add("roomId", roomId)
        .add("size", 10)
        .add("page", currentMikeManagePage)
        .toParser(object : ResponseParser<MutableList<MikeSeatInfo>>() {})
        .await()
    if (isRefresh) {
        onRefresh(response)
    } else {
        onLoadMore(response)
    }
}
