/*
 * Fetches the group member menu list and passes the parsed result to callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.chat.group.SquareMenu
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.net.ConnectException

suspend fun fetchSquarePermissionList(
    callback: (List<SquareMenu>) -> Unit
) {
    // Retries up to twice, one second apart, only on ConnectException; other failures throw from
    // await before callback is reached.
    callback(
        RxHttp.get("api/app/group/memberMenu")
            .toParser<List<SquareMenu>>(object : ResponseParser<List<SquareMenu>>() {})
            .retry(2, 1000) { it is ConnectException }
            .await()
    )
}
