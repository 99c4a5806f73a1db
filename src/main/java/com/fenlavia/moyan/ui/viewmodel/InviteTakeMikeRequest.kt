/*
 * Invites an audience member to the mike and suspends until the response is parsed.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun inviteTakeMikeRequest(audienceId: Int) {
    // Nothing is stored on success, unlike the join-mike and apply requests; a failure from await
    // reaches the caller.
    RxHttp.get("wangsheng-voicechat/voiceChatAudience/inviteForMike")
        .add("audienceId", audienceId)
        .toParser(object : ResponseParser<Unit?>() {}).await()
}
