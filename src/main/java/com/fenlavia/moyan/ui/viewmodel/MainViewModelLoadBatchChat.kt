/*
 * Fetches batch chat data, parses it as a list, and passes that list to the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BatchChatData
import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

// region api/app/pm/batchChatUp
suspend fun MainViewModel.loadBatchChat(
    callBack:(List<BatchChatData>)->Unit
) = callBack.invoke(
    RxHttp.get("api/app/pm/batchChatUp")
        .toParser<List<BatchChatData>>(object : ResponseParser<List<BatchChatData>>() {})
        .retry(2, 1000) {
            // Retries up to twice, 1000 ms apart, only for ConnectException; other errors, or a
            // third failure, propagate and the callback never runs.
            it is ConnectException
        }
        .await()
)
// endregion api/app/pm/batchChatUp
