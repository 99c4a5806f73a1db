package com.fenlavia.moyan.bean.voiceroom

/** A mike seat: order 0 is the host's; status 0 open, 1 locked; audience is who sits on it. */
data class MikeSeatInfo(
    var id: Int = 0,
    var type: Int = 0,
    var status: Int = 0,
    var order: Int = 0,
    var rewardAmount: Long = 0,
    var audience: AudienceUserInfo? = null
)
