package com.fenlavia.moyan.bean

/** A speed-match result pushed over RTM: the matched user and the call's channel (matchType 3 video, 4 voice). */
data class RtmMessageInfo(
    var matchType: Int = 0,
    var channelName: String = "",
    var rtcToken: String = "",
    var remote: Remote = Remote()
) {
    data class Remote(var id: Int = 0)
}
