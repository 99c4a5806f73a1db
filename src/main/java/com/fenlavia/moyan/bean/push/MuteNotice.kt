package com.fenlavia.moyan.bean.push

/** The user was muted (shutUp) or unmuted in the group imId (RTM notice 38). */
data class MuteNotice(var imId: String = "", var shutUp: Boolean = false)
