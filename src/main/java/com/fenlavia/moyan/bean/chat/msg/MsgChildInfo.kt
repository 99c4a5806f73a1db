package com.fenlavia.moyan.bean.chat.msg

/**
 * A notice shown under a message (112 tip, 200 accost title, 202 accost gift).
 */
data class MsgChildInfo(var type: Int = 0, var msg: Any = "")
