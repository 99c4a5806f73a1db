/*
 * Sends a GET request to leave a voice room and suspends until the response is parsed.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.voiceroom.VoiceChatRoomInfo
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun leaveVoiceRoomRequest(roomId: Int) {
    RxHttp.get("wangsheng-voicechat/voiceChatRoom/leave")
        .add("roomId", roomId)
        .toParser(object : ResponseParser<VoiceChatRoomInfo>() {})
        .await()
}
