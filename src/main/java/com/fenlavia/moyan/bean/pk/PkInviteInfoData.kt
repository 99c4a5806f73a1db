package com.fenlavia.moyan.bean.pk

/** A PK invitation: both anchors and the chosen theme, time limit and punishment. */
data class PkInviteInfoData(
    var inviter: InviterData = InviterData(),
    var invitee: InviterData = InviterData(),
    var invitePk: InvitePk = InvitePk()
) {
    data class InvitePk(
        var id: Int = 0,
        var subject: String = "",
        var limitTime: String = "",
        var fineContent: String = "",
        var fineTime: String = ""
    )
}
