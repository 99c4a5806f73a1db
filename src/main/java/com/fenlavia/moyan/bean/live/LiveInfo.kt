package com.fenlavia.moyan.bean.live

import com.fenlavia.moyan.bean.chat.group.NoticeGroup
import java.io.Serializable

/**
 * A live room as opened or joined: the anchor, the room, the RTC channel and token, the entry notice
 * of the joining user and the watch-time red packet state.
 */
data class LiveInfo(
    var user: LiveUserBasic = LiveUserBasic(),
    var liveRoom: LiveRoom = LiveRoom(),
    var rtcToken: String? = null,
    var rtcChannelId: String = "",
    var focus: Boolean = false,
    var noticeGroup: NoticeGroup? = null,
    var watchLive: WatchLive = WatchLive()
) : Serializable {
    /** Red packet for watching: it can be opened every interval seconds; count packets were got already. */
    data class WatchLive(
        var canOpen: Boolean = false,
        var canGet: Boolean = false,
        var interval: Long = 0,
        var count: Int = 0
    ) : Serializable
}
