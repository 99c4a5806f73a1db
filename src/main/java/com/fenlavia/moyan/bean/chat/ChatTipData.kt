package com.fenlavia.moyan.bean.chat

/**
 * A tip line in a chat (custom message 108); type 111 is a red packet claim.
 */
data class ChatTipData(var text: String = "", var type: Int = 0)
