/*
 * Two suspend overloads post to the same voice room modify endpoint and always send the room id.
 * Every other argument is added only when it is non-null. The parsed result is discarded, so a
 * failure shows up only as a thrown exception.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 修改语音聊天室，只提交非 null 的字段
 */
suspend fun editVoiceRoom(
    id: Int,
    status: Int?,
    applyMode: Int?,
    avatar: String?,
    name: String?,
    background: String?,
    notification: String?,
) {
    // For example, status = 1 with every other optional argument null sends only id and status.
    RxHttp.postJson("wangsheng-voicechat/voiceChatRoom/modify")
        .add("id", id)
        .also { req ->
            status?.let { req.add("status", it) }
            applyMode?.let { req.add("applyMode", it) }
            avatar?.let { req.add("avatar", it) }
            name?.let { req.add("name", it) }
            background?.let { req.add("background", it) }
            notification?.let { req.add("notification", it) }
        }
        .toParser(EditVoiceRoomResponseParser())
        .await()
}

/**
 * Same endpoint, limited to muteAll and applyMode; passing both as null sends just the id.
 */
suspend fun editVoiceRoom(id: Int, muteAll: Boolean?, applyMode: Int?) {
    val builder = RxHttp.postJson("wangsheng-voicechat/voiceChatRoom/modify")
        .add("id", id)
    if (muteAll != null) builder.add("muteAll", muteAll)
    if (applyMode != null) builder.add("applyMode", applyMode)
    builder.toParser(EditVoiceRoomResponseParser()).await()
}
