/*
 * Fetches the current on-top message for an imId by GET and passes the result, possibly null, to
 * callBack.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.chat.group.MsgTopData
import com.fenlavia.moyan.net.ResponseParser
import kotlinx.coroutines.CoroutineScope
import rxhttp.async
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun CoroutineScope.groupChatViewModelLoadCurrentTopMsg1(
    callBack: (MsgTopData?) -> Unit,
    imId: String
) =
    callBack(
        RxHttp.get("api/app/group/getOnTop")
            .add("imId", imId)
            .toParser(object : ResponseParser<MsgTopData?>() {})
            .async(this)
            .await()
    )
