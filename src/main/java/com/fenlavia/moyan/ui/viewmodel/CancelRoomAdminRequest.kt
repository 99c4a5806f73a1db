/*
 * Posts a request to cancel room admin settings, with the given params plus the stored user id.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.dao.MMKVUtils
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * callBack runs only after await returns normally; errors propagate as exceptions.
 */
suspend fun RoomModel.cancelRoomAdminRequest(
    params: HashMap<String, Any>, callBack: () -> Unit
) = RxHttp.postJson("party/room/admin/cancel/settings")
    .addAll(params)
    .add("userId", MMKVUtils.userId)
    .setDomainToBaseUrlRoomIfAbsent()
    .toResponse<Any>()
    .await().run { callBack() }
