package com.fenlavia.moyan.bean.chat.group

/**
 * One @ of a message: the member and the "@name" text it puts in the message.
 */
data class MarkItem(
    var userId: String = "",
    var markMsg: String = ""
)
