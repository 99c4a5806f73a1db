package com.fenlavia.moyan.bean.chat

/**
 * The paid session with a user: drawBack when the coins went back, payer when I paid them.
 */
data class SessionStatus(var drawBack: Boolean = false, var payer: Boolean = false)
