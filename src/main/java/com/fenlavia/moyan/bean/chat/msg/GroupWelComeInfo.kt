package com.fenlavia.moyan.bean.chat.msg

/**
 * A new group member to be welcomed (custom message 350).
 */
data class GroupWelComeInfo(var userId: String = "", var userName: String = "")
