/*
 * Posts a request for the room's gift contribution list and suspends until the reply is parsed
 * into a page of RoomMemberInfo. The entries in params become top-level fields, and params2 is
 * nested as JSON under the key "params".
 */
package com.fenlavia.moyan.ui.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 加载贡献
 */
suspend fun loadRoomContributionList(
    callBack: (BasePageResponse<RoomMemberInfo>) -> Unit,
    params: HashMap<String, Any>,
    params2: HashMap<String, Any>
) {
    val result = RxHttp.postJson("party/room/live/gift/records/contribution/list")
        .addAll(params)
        .setDomainToBaseUrlRoomIfAbsent()
        .addJsonElement("params", GsonUtils.toJson(params2))
        .toParser(object : ResponseParser<BasePageResponse<RoomMemberInfo>>() {})
        .await()
    // This line runs only after await returns, so callBack is never invoked when the request or
    // the parsing throws.
    callBack.invoke(result)
}
