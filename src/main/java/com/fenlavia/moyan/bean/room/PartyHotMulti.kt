package com.fenlavia.moyan.bean.room

/** 派对大厅列表项: 热门房间 */
data class PartyHotMulti(var partyHotList: MutableList<RoomRecommendInfo> = mutableListOf())
