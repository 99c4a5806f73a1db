/*
 * Second step of opening a user's permission dialog: once the authority list arrives, it queries
 * the user's mute state in the room's IM group and passes the list on.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.bean.live.LiveInfo
import com.fenlavia.moyan.bean.live.UserAuthority
import com.fenlavia.moyan.kt.queryUserMuteState

internal class LivePermissionDataListCallback(
    private val liveInfo: LiveInfo,
    private val userId: Int,
    private val fragment: LiveBarrageFragment,
) : (List<UserAuthority>) -> Unit {
    override fun invoke(dataList: List<UserAuthority>) {
        // A null imId is sent as an empty string rather than skipping the query.
        queryUserMuteState(liveInfo.liveRoom.imId ?: "", userId.toString(), LivePermissionMuteCallback(dataList, fragment, userId, liveInfo))
    }
}
