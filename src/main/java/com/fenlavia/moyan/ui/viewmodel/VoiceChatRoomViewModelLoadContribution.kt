/*
 * Fetches the contribution ranking for a room and type in one unpaged request, then posts it as a
 * successful Result to contributionListResult.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.voiceroom.VoiceChatRoomContribution
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 加载贡献值列表
 */
suspend fun VoiceChatRoomViewModel.loadContribution(roomId: Int, type: Int) {
    val result = RxHttp.get("wangsheng-voicechat/voiceChatAudience/contributionRank")
        .add("roomId", roomId)
        .add("type", type)
        .toParser(object : ResponseParser<VoiceChatRoomContribution>() {})
        .await()
    contributionListResult.value = Result.success(result)
}
