/*
 * Requests the voice chat room list ten rooms per page, tracks the position in currentPage, and
 * hands the returned list to the refresh or load-more callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.voiceroom.ChatRoomIndexEntity
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 加载语音聊天房间列表
 */
suspend fun VoiceChatRoomViewModel.loadChatRoomIndex(
    isRefresh: Boolean,
    onRefresh: (List<ChatRoomIndexEntity>) -> Unit,
    onLoadMore: (List<ChatRoomIndexEntity>) -> Unit
) {
    // currentPage moves before the request, so a load-more right after a refresh asks for page 2.
    if (isRefresh) {
        currentPage = 1
    } else {
        currentPage++
    }
    val result = RxHttp.get("wangsheng-voicechat/voiceChatRoom/page")
        .add("size", 10)
        .add("page", currentPage)
        .toParser(object : ResponseParser<List<ChatRoomIndexEntity>>() {})
        .await()
    if (isRefresh) {
        onRefresh.invoke(result)
    } else {
        onLoadMore.invoke(result)
    }
}
