package com.fenlavia.moyan.bean.pk

/** Sent to the inviter when a PK invitation is accepted: the other anchor's RTC channel. */
data class PkAcceptData(var inviteId: Int = 0, var rtcChannelId: String = "")
