/*
 * Fetches the voice-chat room creation condition with a suspending GET and passes the parsed
 * VoiceRoomCreateCondition to the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.voiceroom.VoiceRoomCreateCondition
import com.fenlavia.moyan.net.ResponseParser

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

//直播间创建条件
suspend fun fetchCreateCondition(callBack: (VoiceRoomCreateCondition) -> Unit) {
    val info = RxHttp
        .get("wangsheng-voicechat/voiceChatRoom/condition")
        .toParser(object : ResponseParser<VoiceRoomCreateCondition>() {})
        .await()
    // Reached only if await returned, so a thrown failure skips the callback.
    callBack.invoke(info)
}
