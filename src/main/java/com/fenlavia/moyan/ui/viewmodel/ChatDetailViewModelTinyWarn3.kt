/*
 * Fetches one user's session status over HTTP and passes it to callBack: invoking the object sends
 * a GET with toUserId, parses the body through ResponseParser, then calls back.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.chat.SessionStatus
import com.fenlavia.moyan.net.ResponseParser
import kotlinx.coroutines.CoroutineScope
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

@Suppress("SpellCheckingInspection")
private class ChatDetailViewModelTinyWarn3(
    private val callBack: ((result: SessionStatus) -> Unit), private val userId: Int
) {
    suspend operator fun invoke(it: CoroutineScope) {
        // Retries at most twice more, 1000 ms apart, and only when the failure is a
        // ConnectException.
        val result = RxHttp.get("api/app/pm/getSession")
            .add("toUserId", userId)
            // Anonymous subclass keeps the generic type for the parser.
            .toParser(object : ResponseParser<SessionStatus>() {})
            .retry(2, 1000) { it is ConnectException }
            .await()
        callBack.invoke(result)
    }
}
