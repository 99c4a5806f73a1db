package com.fenlavia.moyan.bean

/** A user on the caller's blacklist. */
data class BlackListInfo(var userBasic: UserBasic = UserBasic(), var glamourIcon: String = "")
