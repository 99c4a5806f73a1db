package com.fenlavia.moyan.ui.popup.pk

/** A PK challenge as chosen in PkChallengePopup: option ids (below 1 = not chosen) and the opponent. */
data class SendPkData(
    var subject: Int = 0,
    var limitTime: Int = 0,
    var fineContent: Int = 0,
    var fineTime: Int = 0,
    var roomId: Int = 0,
    var userId: Int = 0
)
