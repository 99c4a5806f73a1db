/*
 * Posts gift-sending params as JSON without adding userId, awaits a reply typed as Any, then
 * invokes the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

suspend fun sendGifts(params: HashMap<String, Any>, callBack: () -> Unit) {
    RxHttp.postJson("party/room/live/gift/records/send/gifts")
        .addAll(params)
        .setDomainToBaseUrlRoomIfAbsent()
        .toResponse<Any>()
        .await()
    callBack()
}
