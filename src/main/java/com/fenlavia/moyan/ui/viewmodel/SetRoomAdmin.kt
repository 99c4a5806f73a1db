/*
 * Posts room admin settings with the current userId as JSON, then calls back after the response
 * arrives.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.dao.MMKVUtils
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

suspend fun setRoomAdmin(params: HashMap<String, Any>, callBack: () -> Unit) {
    RxHttp.postJson("party/room/admin/settings")
        .addAll(params)
        .add("userId", MMKVUtils.userId)
        .setDomainToBaseUrlRoomIfAbsent()
        .toResponse<Any>()
        .await()
    // Not reached if the request throws inside await.
    callBack()
}
