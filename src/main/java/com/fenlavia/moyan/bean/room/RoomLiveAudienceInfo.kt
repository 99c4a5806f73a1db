package com.fenlavia.moyan.bean.room

import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.group.NoticeGroup

/**
 * 观众进入/退出房间的结果; type 用户在房间的身份, joinNotice 进房通知
 */
data class RoomLiveAudienceInfo(
    var roomNumber: Int = 0,
    var roomLiveId: Int = 0,
    var type: Int = 0,
    var partyUserBasic: UserBasic? = null,
    var partyRoom: RoomInfo? = null,
    var joinNotice: NoticeGroup = NoticeGroup()
)
