package com.fenlavia.moyan.bean.videotalk

/** The RTC channel and token a call (or live / room) is joined with. */
data class InvitationAcceptedInfo(var rtcChannelId: String = "", var rtcToken: String? = null)
