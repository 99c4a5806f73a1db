package com.fenlavia.moyan.bean.room

/** 麦上成员信息更新推送（魅力值） */
data class RoomPushMemberInfo(var partyInfo: RoomMemberInfo = RoomMemberInfo())
