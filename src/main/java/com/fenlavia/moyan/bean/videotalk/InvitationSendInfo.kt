package com.fenlavia.moyan.bean.videotalk

/** The answer to a call invitation: the callee's RTM id to invite and the caller's RTC token. */
data class InvitationSendInfo(var calleeSecret: String? = null, var rtcToken: String? = null)
