/*
 * Posts a request for the room's visitor list and suspends until RoomVisitorPageParser has parsed
 * the page. The result then goes to callBack. The entries in params become top-level fields, and
 * params2 is nested as JSON under "params".
 */
package com.fenlavia.moyan.ui.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 房间访客列表
 */
suspend fun loadRoomVisitorList(
    callBack: (BasePageResponse<RoomMemberInfo>) -> Unit,
    params: HashMap<String, Any>,
    params2: HashMap<String, Any>
) {
    val result = RxHttp.postJson("party/pUser/visitor/list")
        .addAll(params)
        .setDomainToBaseUrlRoomIfAbsent()
        .addJsonElement("params", GsonUtils.toJson(params2))
        .toParser(RoomVisitorPageParser())
        .await()
    callBack.invoke(result)
}
