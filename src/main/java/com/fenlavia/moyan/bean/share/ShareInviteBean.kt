package com.fenlavia.moyan.bean.share

/**
 * A shared invitation tapped in a chat: what it invites to (id), who shared it, when, and the share id.
 */
data class ShareInviteBean(var id: Int = 0, var inviteUserId: Int = 0, var shareTime: Long = 0, var shareId: Int = 0)
