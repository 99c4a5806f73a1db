package com.fenlavia.moyan.bean.voiceroom

import com.fenlavia.moyan.bean.live.LiveUserBasic

/** A contribution ranking (day, week or all time): the ranked users and the current user's place (0 = not ranked). */
data class VoiceChatRoomContribution(
    var list: List<LiveUserBasic> = emptyList(),
    var mine: LiveUserBasic = LiveUserBasic(),
    var myRank: Int = 0
)
