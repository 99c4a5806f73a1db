package com.fenlavia.moyan.bean.voiceroom

/** The server's answer to a room message: the text as it may be sent and the sender. */
data class VoiceChatRoomMessageInfo(var msg: String? = null, var audience: AudienceUserInfo? = null)
