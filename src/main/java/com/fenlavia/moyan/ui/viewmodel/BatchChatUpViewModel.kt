/*
 * Fetches the hello candidates once and hands them to the caller's callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.BatchChatData
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * The users offered for a one-key hello.
 */
class BatchChatUpViewModel : BaseViewModel() {

    fun loadBatchChat(callBack: (List<BatchChatData>) -> Unit) {
        // No LiveData is kept; the callback runs only if await returns.
        handleData(false, { callBack(RxHttp.get("api/app/pm/batchChatUp").toResponse<List<BatchChatData>>().await()) })
    }
}
