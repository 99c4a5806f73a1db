/*
 * Posts a room blacklist creation request that carries the given params plus the stored user id.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.dao.MMKVUtils
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * callBack runs only after await returns normally; a failed request throws to the caller instead.
 */
suspend fun RoomModel.addRoomBlacklistRequest(
    params: HashMap<String, Any>, callBack: () -> Unit
) = RxHttp.postJson("party/black/create")
    .addAll(params)
    .add("userId", MMKVUtils.userId)
    .setDomainToBaseUrlRoomIfAbsent()
    .toResponse<Any>()
    .await().run { callBack() }
