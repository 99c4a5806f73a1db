package com.fenlavia.moyan.bean.mine

/** One of a user's guards, with its intimacy. */
data class UserGuardData(var userId: Int = 0, var minderName: String = "", var avatar: String = "", var intimacy: Double = 0.0)
