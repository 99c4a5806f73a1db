/*
 * Mutable holder pairing a user id with a remind message; the optional msg may be null and
 * defaults to an empty string.
 */
package com.fenlavia.moyan.bean.chat.group

data class RemindMsgData(
    var userId: String,
    var remindMsg: String,
    var msg: String? = ""
)
