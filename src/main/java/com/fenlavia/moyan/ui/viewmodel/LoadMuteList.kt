/*
 * Fetches one page of a room's mute list, parsed as manager-list entities, and hands its records
 * to the refresh or load-more callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.voiceroom.RoomManagerListEntity
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * @FileName: com.fenlavia.moyan.ui.viewmodel.loadMuteList
 * @Description: 获取禁言列表
 * [startTimestamp] 开启分页的开始时间 [isRefresh]是否是刷新 [roomId]房间ID [onRefresh] 下拉刷新回调 [onLoadMore] 加载更多回调
 */
suspend fun VoiceChatRoomViewModel.loadMuteList(
    isRefresh: Boolean,
    startTimestamp: Long,
    roomId: Int,
    onRefresh: (List<RoomManagerListEntity>) -> Unit,
    onLoadMore: (List<RoomManagerListEntity>) -> Unit,
) {
    // currentMuteListPage is advanced before the request, so a failed await leaves it one page
    // ahead unless a caller steps it back.
    if (isRefresh) {
        currentMuteListPage = 1
    } else {
        currentMuteListPage++
    }
    val response =  RxHttp.get("wangsheng-voicechat/voiceChatAudience/muteList")
        .add("startTime", startTimestamp)
        .add("roomId", roomId)
        .add("size", 10)
        .add("page", currentMuteListPage)
        .toParser(object : ResponseParser<BasePageResponse<RoomManagerListEntity>>() {})
        .await()
    // Only the records reach the callbacks; the other fields of the page response are not passed
    // on.
    if (isRefresh) {
        onRefresh(response.records)
    } else {
        onLoadMore(response.records)
    }
}
