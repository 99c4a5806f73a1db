/*
 * Sends a JSON POST that creates a voice chat room, suspends until the response is parsed into
 * CreateVoiceChatRoomInfo, then hands that result to callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.voiceroom.CreateVoiceChatRoomInfo
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 创建语音聊天室，成功后把结果交给 callback。
 */
suspend fun createVoiceRoom(
    familyId: Int,
    avatar: String?,
    name: String,
    background: String,
    notification: String,
    callback: (CreateVoiceChatRoomInfo) -> Unit,
) {
    val info = RxHttp.postJson("wangsheng-voicechat/voiceChatRoom/create")
        .add("familyId", familyId)
        .also { req -> avatar?.let { req.add("avatar", it) } }
        .add("name", name)
        .add("background", background)
        .add("notification", notification)
        .toParser(object : ResponseParser<CreateVoiceChatRoomInfo>() {})
        .await()
    // Runs only if await returns; a failed request throws out of this function and callback never
    // runs.
    callback(info)
}
