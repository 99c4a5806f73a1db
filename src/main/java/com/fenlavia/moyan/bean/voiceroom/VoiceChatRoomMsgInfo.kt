package com.fenlavia.moyan.bean.voiceroom

/** The payload of a room message in the IM group: sender, text, mentioned names, and a seal or gift name. */
data class VoiceChatRoomMsgInfo(
    var userInfo: AudienceUserInfo? = null,
    var handleName: String = "",
    var handleUserId: Int = 0,
    var msg: String = "",
    var atUserIds: List<String> = emptyList(),
    var showLabel: Boolean = true,
    var sealName: String = "",
    var giftName: String = ""
)
