/*
 * Posts the given params plus the stored user id as JSON, parses the reply into a RoomMemberInfo
 * through RoomPersonalInfoParser and hands the result to callBack.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.dao.MMKVUtils
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun getRoomPersonalInfo(
    callBack: (RoomMemberInfo?) -> Unit,
    params: HashMap<String, Any>
) {
    RxHttp.postJson("party/pUser/person/detail")
        .addAll(params)
        .add("userId", MMKVUtils.userId)
        .setDomainToBaseUrlRoomIfAbsent()
        .toParser<RoomMemberInfo>(RoomPersonalInfoParser())
        .await().run {
            // This runs only if await returns; if await throws, the exception leaves the function
            // and callBack is never called.
            callBack(this)
        }
}
