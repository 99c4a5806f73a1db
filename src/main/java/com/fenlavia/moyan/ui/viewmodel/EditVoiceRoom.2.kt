package com.fenlavia.moyan.ui.viewmodel

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun editVoiceRoom(id: Int, muteAll: Boolean?, applyMode: Int?) {
    val builder = RxHttp.postJson("wangsheng-voicechat/voiceChatRoom/modify")
        .add("id", id)
    // Null arguments are left out of the JSON body rather than sent as null.
    if (muteAll != null) builder.add("muteAll", muteAll)
    if (applyMode != null) builder.add("applyMode", applyMode)
    builder.toParser(EditVoiceRoomResponseParser()).await()
}
