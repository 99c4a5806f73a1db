package com.fenlavia.moyan.bean.chat.group

/**
 * An @ message (custom message 601): its text and the members it @.
 */
data class NewRemindMsgData(
    var markList: List<MarkItem> = emptyList(),
    var msg: String = ""
)
