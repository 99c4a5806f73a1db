/*
 * Sends a mute or unmute request for one audience member and then records success in
 * closeMikeResult.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

val CloseMike by lazy { {} }

suspend fun VoiceChatRoomViewModel.closeMike(
    audienceId: Int,
    close: Boolean
) {
    RxHttp.get("wangsheng-voicechat/voiceChatMike/mikeMute")
        .add("audienceId", audienceId)
        .add("mute", close)
        .toParser(object : ResponseParser<Any>() {})
        .await()
    // Reached only when await returns, so a failed request throws and never sets success.
    closeMikeResult.value = Result.success(Unit)
}
