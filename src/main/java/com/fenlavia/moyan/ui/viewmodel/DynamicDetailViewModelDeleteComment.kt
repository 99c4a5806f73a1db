package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * callBack runs only after a successful response; a failure after retries throws from await and
 * skips it.
 */
suspend fun deleteComment(postCommentId: Int, callBack: (Any?) -> Unit) {
    // Up to two retries, one second apart, only when the connection fails.
    val deleteComment = RxHttp.postJson("api/app/post/delComment")
        .add("postCommentId", postCommentId)
        .toParser(object : ResponseParser<Any>() {})
        .retry(2L, 1000L) { error ->
            error is ConnectException
        }.await()
    callBack(deleteComment)
}
