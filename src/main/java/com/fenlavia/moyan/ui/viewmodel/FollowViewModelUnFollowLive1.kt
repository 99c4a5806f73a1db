/*
 * Sends a JSON POST that unfollows the user given by userId, suspends until the parsed response
 * arrives, then passes it to onResult.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.toResponse
import rxhttp.wrapper.param.RxHttp

private class FollowViewModelUnFollowLive1(
    private val onResult: (Any) -> Unit,
    private val userId: Int
) {
    suspend fun invokeSuspend() {
        val await = RxHttp.postJson("api/app/personal/other/unFollow")
            .add("targetId", userId)
            .toResponse<Any>()
            .await()
        // This runs only after await returns, so onResult is skipped if the request throws.
        onResult(await)
    }
}
