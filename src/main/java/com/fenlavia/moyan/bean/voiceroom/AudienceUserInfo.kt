package com.fenlavia.moyan.bean.voiceroom

/**
 * A user in a voice chat room (id is the audience id in this room): role (authType 0 user, 1 manager,
 * 2 owner), mike state, contribution, and the seat's speaking state while on a mike.
 */
data class AudienceUserInfo(
    var id: Int = 0,
    var userId: Int = 0,
    var name: String = "",
    var avatar: String = "",
    var gender: Int = 0,
    var authType: Int = 0,
    var muteMike: Boolean = false,
    var follow: Boolean = false,
    var verified: Boolean = false,
    var isFamilyMember: Boolean = false,
    var contribution: Long = 0,
    var vipIcon: String? = null,
    var richLevelIcon: String? = null,
    var vipVoiceChatIcon: String? = null,
    var isSpeak: Boolean = false,
    var volume: Int = 0
)
