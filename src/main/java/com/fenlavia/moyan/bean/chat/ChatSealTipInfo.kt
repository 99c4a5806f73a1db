package com.fenlavia.moyan.bean.chat

/**
 * A seal (stamp) given to a user, shown as a tip (custom message 2005).
 */
data class ChatSealTipInfo(var sealedName: String = "", var sealName: String = "", var content: String = "")
