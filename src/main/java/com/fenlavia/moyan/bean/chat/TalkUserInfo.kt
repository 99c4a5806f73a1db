package com.fenlavia.moyan.bean.chat

import com.fenlavia.moyan.bean.UserBasic

/**
 * The other side of a (possible) call: profile and the intimacy between us.
 */
data class TalkUserInfo(var userBasic: UserBasic = UserBasic(), var intimacy: Double = 0.0)
