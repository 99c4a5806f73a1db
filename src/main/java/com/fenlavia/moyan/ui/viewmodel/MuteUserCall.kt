package com.fenlavia.moyan.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 封麦请求
 */
fun muteUserCall(
    audienceId: Int,
    mute: Boolean,
    success: () -> Unit
): suspend (CoroutineScope) -> Unit = {
    RxHttp.get("wangsheng-voicechat/voiceChatAudience/mute")
        .add("audienceId", audienceId)
        .add("mute", mute)
        .toParser(MuteUserResponseParser())
        .await()
    success()
}
