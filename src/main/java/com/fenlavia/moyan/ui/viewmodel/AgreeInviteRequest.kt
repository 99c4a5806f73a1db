/*
 * Asks the server to grant or refuse a room invite, suspending until the reply is parsed.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Sets no LiveData, so any error thrown by await reaches the caller.
 */
suspend fun VoiceChatRoomViewModel.agreeInviteRequest(roomId: Int, grant: Boolean, inviter: Int) {
    RxHttp.get("wangsheng-voicechat/voiceChatAudience/grantInvite")
        .add("roomId", roomId)
        .add("grant", grant)
        .add("inviter", inviter)
        .toParser(AgreeInviteResponseParser())
        .await()
}
