package com.fenlavia.moyan.bean.room

/** 房间推送（进房、邀请上麦、同意上麦、管理员变更） */
data class RoomPushInfo(var partyInfo: RoomMikeInfo = RoomMikeInfo())
