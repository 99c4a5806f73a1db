/*
 * Posts a room operation log entry as JSON, made of the caller's params plus MMKVUtils.userId,
 * suspends until the reply arrives, then calls back.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.dao.MMKVUtils
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

suspend fun roomOperation(params: HashMap<String, Any>, callBack: () -> Unit) {
    RxHttp.postJson("party/room/opera/log/operation")
        .addAll(params)
        .add("userId", MMKVUtils.userId)
        .setDomainToBaseUrlRoomIfAbsent()
        .toResponse<Any>()
        .await()
    // Skipped whenever await throws, so callers see no signal on failure.
    callBack()
}
