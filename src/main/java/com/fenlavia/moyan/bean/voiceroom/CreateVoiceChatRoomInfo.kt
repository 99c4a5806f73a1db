package com.fenlavia.moyan.bean.voiceroom

/**
 * 新建的语聊房
 */
data class CreateVoiceChatRoomInfo(
    var id: Int = 0
)
