package com.fenlavia.moyan.bean.chat.group

/**
 * The reply to joining a square, family or room: who entered (with a car when they have one) and
 * the group (its IM id, join id and RTM channel).
 */
data class NoticeGroup(
    var type: Int = 0,
    var userId: Int = 0,
    var userName: String = "",
    var avatar: String? = null,
    var carName: String? = null,
    var carAnim: String? = null,
    var rtmChannelId: String? = null,
    var groupInfo: GroupInfo? = null
) {
    data class GroupInfo(
        var id: Int = 0,
        var imId: String = "",
        var name: String = "",
        var rtmChannelId: String? = null
    )
}
