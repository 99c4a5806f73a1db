package com.fenlavia.moyan.bean

/** A system notice pushed over RTM carrying only a text. */
data class NoticeMsg(var msg: String? = null)
