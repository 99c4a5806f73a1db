package com.fenlavia.moyan.bean.voiceroom

/**
 * 开启家族语聊房的条件：家族等级与成员数
 */
data class VoiceRoomCreateCondition(
    var familyLevelLimit: Int = 0,
    var memberNumLimit: Int = 0
)
