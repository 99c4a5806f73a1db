/*
 * Sends three live-room requests with RxHttp: toggling an audience blacklist, ending an audience
 * connection and accepting a PK invite. Each function suspends until its parsed response arrives,
 * so callers must run it inside a coroutine.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

import com.fenlavia.moyan.net.ResponseParser

import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

private suspend fun addOrRemove2BlacklistRequest(
    callBack: (result: Any?) -> Unit,
    roomId: Int,
    audienceId: Int,
    block: Boolean
) {
    // Retries up to twice, one second apart, only on connection failures.
    val source = RxHttp.get("wangsheng-live/liveAudience/block")
        .add("roomId", roomId)
        .add("audienceId", audienceId)
        .add("block", block)
        .toParser(object : ResponseParser<Any>() {})
        .retry(2, 1000) { it is ConnectException }
    // If every attempt fails, await throws, the callback is never called, and the exception goes
    // to the caller.
    callBack(source.await())
}

private suspend fun anchorFinishConnectRequest(
    callBack: (result: Any?) -> Unit,
    userId: Int?
) {
    // The parameter is sent in a JSON body, not the query string.
    val source = RxHttp.postJson("wangsheng-live/AudienceConnect/anchorFinish")
        .add("targetUserId", userId)
        .toParser(object : ResponseParser<Any>() {})
        .retry(2, 1000) { it is ConnectException }
    callBack(source.await())
}

private suspend fun acceptPkInviteRequest(
    onResult: (Any?) -> Unit,
    inviteId: Int
) {
    // No retry is set here, so the first connection failure makes await throw.
    val source = RxHttp.postJson("wangsheng-live/pk/accept")
        .add("inviteId", inviteId)
        .toParser(object : ResponseParser<Any>() {})
    onResult(source.await())
}
