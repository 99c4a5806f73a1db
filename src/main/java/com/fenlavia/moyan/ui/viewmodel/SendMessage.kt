/*
 * Sends a chat message to a voice room with a GET request and hands the parsed message info to a
 * callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.voiceroom.VoiceChatRoomMessageInfo
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

internal suspend fun sendMessage(
    roomId: Int,
    msg: String,
    onSuccess: (VoiceChatRoomMessageInfo) -> Unit,
) {
    val initData =
        RxHttp.get("wangsheng-voicechat/voiceChatRoom/sendMsg")
            .add("roomId", roomId)
            .add("msg", msg)
            .toResponse<VoiceChatRoomMessageInfo>()
            .await()
    // Not reached when the request fails, because await throws first.
    onSuccess(initData)
}
