package com.fenlavia.moyan.bean.voiceroom

/** The answer of a user invited to a mike. */
data class InviteResult(var grant: Boolean = false, var name: String = "")
