package com.fenlavia.moyan.bean.room

/** 派对大厅列表项: 推荐房间 */
data class PartyRecommendMulti(var partyRecommendList: MutableList<RoomRecommendInfo> = mutableListOf())
