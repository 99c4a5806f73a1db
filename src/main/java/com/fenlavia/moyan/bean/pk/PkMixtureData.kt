package com.fenlavia.moyan.bean.pk

import com.fenlavia.moyan.bean.live.LiveUserBasic

/**
 * The mode of a live room (type 1 alone, 2 with a guest on the mike, 3 PK) and, in a PK, both sides,
 * the theme and the seconds left of the PK (then of the punishment).
 */
data class PkMixtureData(
    var type: Int = 1,
    var PKing: Boolean = false,
    var live: Live = Live()
) {
    data class Live(
        var pkId: Int = 0,
        var subject: String = "",
        var targetUser: LiveUserBasic = LiveUserBasic(),
        var inviter: InviterData = InviterData(),
        var invitee: InviterData = InviterData(),
        var surplusTime: Long = 0,
        var punishTime: Long = 0
    )
}
