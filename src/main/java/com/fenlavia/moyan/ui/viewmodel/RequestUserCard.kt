/*
 * Sends a GET with userId to fetch a user card, parses it as UserCardIndo and passes the result to
 * callBack.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.UserCardIndo
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun requestUserCard(
    callBack: (UserCardIndo) -> Unit,
    userId: Int,
) {
    // retry comes after toParser, so parse errors also reach isConnectionFailure, which rejects
    // them; after the third failed attempt, the exception propagates and callBack is skipped.
    callBack(
        RxHttp.get("api/app/personal/self/getUserCard")
            .add("userId", userId)
            .toParser(UserCardResponseParser())
            // up to 2 retries, 1 s apart, only when the connection failed
            .retry(2L, 1000L, ::isConnectionFailure)
            .await()
    )
}
