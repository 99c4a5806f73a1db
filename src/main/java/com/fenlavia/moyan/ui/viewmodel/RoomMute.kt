/*
 * Sends the caller's mute params plus the stored userId as a JSON POST, waits for the response,
 * then runs the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.dao.MMKVUtils
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

suspend fun roomMute(params: HashMap<String, Any>, callBack: () -> Unit) {
    RxHttp.postJson("party/pUser/mute")
        .addAll(params)
        .add("userId", MMKVUtils.userId)
        .setDomainToBaseUrlRoomIfAbsent()
        .toResponse<Any>()
        .await()
    // Reached only once await returns, so a thrown request failure skips the callback.
    callBack()
}
