package com.fenlavia.moyan.bean.voiceroom

import com.fenlavia.moyan.bean.chat.group.NoticeGroup

/**
 * A voice chat room as entered: its settings (applyMode 1 = apply for a mike, muteAll), the IM group and the
 * RTC/RTM channels, the caller's audience record, the seats and the caller's entrance notice.
 */
data class VoiceChatRoomInfo(
    var id: Int = 0,
    var familyId: Int = 0,
    var family: Family? = null,
    var name: String = "",
    var avatar: String = "",
    var background: String? = null,
    var backgroundFid: String? = null,
    var notification: String? = null,
    var status: Int = 0,
    var applyMode: Int = 0,
    var muteAll: Boolean = false,
    var audienceNum: Int = 0,
    var unhandleApply: Int = 0,
    var imId: String? = null,
    var rtcToken: String? = null,
    var rtcChannelId: String? = null,
    var rtmChannelId: String? = null,
    var audience: AudienceUserInfo? = null,
    var mikes: MutableList<MikeSeatInfo> = mutableListOf(),
    var joinNotice: NoticeGroup? = null
) {
    data class Family(var memberAmount: Int = 0)
}
