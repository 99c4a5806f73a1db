/*
 * Runs two requests one after the other, each with the stored userId added. The first fetches the
 * target member's detail, using only roomNumber, roomLiveId and targetUserId from params. The
 * second fetches the authority list, using all of params. The second request starts only after
 * memberInfoCallBack returns.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.room.RoomAuthorityInfo
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.dao.MMKVUtils
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 加载直播间成员信息和权限
 */
suspend fun loadRoomMemberInfoAndPermission(
    params: HashMap<String, Any>,
    memberInfoCallBack: (RoomMemberInfo) -> Unit,
    permissionCallback: (List<RoomAuthorityInfo>) -> Unit
) {
    RxHttp.postJson("party/pUser/person/detail")
        .addAll(hashMapOf<String, Any>().apply {
            // The !! throws a NullPointerException before any request is sent if params lacks this
            // key.
            put("roomNumber", params["roomNumber"]!!)
            put("roomLiveId", params["roomLiveId"]!!)
            put("targetUserId", params["targetUserId"]!!)
        })
        .add("userId", MMKVUtils.userId)
        .setDomainToBaseUrlRoomIfAbsent()
        .toParser(RoomMemberInfoParser())
        .await()
        .let {
            memberInfoCallBack.invoke(it)
        }

    RxHttp.get("party/function/getAuthority")
        .addAll(params)
        .add("userId", MMKVUtils.userId)
        .setDomainToBaseUrlRoomIfAbsent()
        .toParser(RoomAuthorityListParser())
        .await()
        .let {
            permissionCallback.invoke(it)
        }
}
