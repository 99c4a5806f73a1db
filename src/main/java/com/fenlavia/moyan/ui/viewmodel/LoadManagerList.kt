/*
 * Fetches one page of a room's manager list and passes its records to the refresh or load-more
 * callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.voiceroom.RoomManagerListEntity
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * @FileName: com.fenlavia.moyan.ui.viewmodel.loadManagerList
 * @Description: 获取房间管理员列表
 * [startTimestamp] 开启分页的开始时间 [isRefresh]是否是刷新 [roomId]房间ID [onRefresh] 下拉刷新回调 [onLoadMore] 加载更多回调
 */
suspend fun VoiceChatRoomViewModel.loadManagerList(
    isRefresh: Boolean,
    startTimestamp: Long,
    roomId: Int,
    onRefresh: (List<RoomManagerListEntity>) -> Unit,
    onLoadMore: (List<RoomManagerListEntity>) -> Unit,
) {
    // A refresh restarts at page 1 and each load-more moves on by one, so a refresh followed by
    // two load-mores asks for pages 1, 2 and 3, ten rows each.
    if (isRefresh) {
        currentPage = 1
    } else {
        currentPage++
    }
    // If await throws, neither callback runs, and ManagerListErrorHandler steps currentPage back.
    val response = RxHttp.get("wangsheng-voicechat/voiceChatAudience/adminList")
        .add("startTime", startTimestamp)
        .add("roomId", roomId)
        .add("size", 10)
        .add("page", currentPage)
        .toParser(object : ResponseParser<BasePageResponse<RoomManagerListEntity>>() {})
        .await()
    if (isRefresh) {
        onRefresh(response.records)
    } else {
        onLoadMore(response.records)
    }
}
