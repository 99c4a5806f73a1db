/*
 * Suspends while it requests the audience function list for one room and user, then hands the
 * decoded UserAuthority list to callBack.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.UserAuthority
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse
import java.net.ConnectException

internal suspend fun fetchRoomAuthority(
    callBack: (response: List<UserAuthority>) -> Unit,
    roomId: Int,
    userId: Int
) {
    val response = RxHttp.get("wangsheng-voicechat/voiceChatAudience/functionList")
        .add("roomId", roomId)
        .add("userId", userId)
        .toResponse<List<UserAuthority>>()
        // Retry up to twice, one second apart, only on connection failures
        .retry(2L, 1000L) { it is ConnectException }
        .await()
    // Reached only if await returns; any failure, including a ConnectException after the retries
    // run out, is thrown from await and callBack is skipped.
    callBack(response)
}
