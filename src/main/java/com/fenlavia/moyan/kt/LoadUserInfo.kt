package com.fenlavia.moyan.kt

import com.fenlavia.moyan.bean.UserBasic
import com.tencent.imsdk.TIMUserProfile

/**
 * The user of an IM profile; an empty one while the profile is not known yet.
 */
fun loadUserInfo(profile: TIMUserProfile?): UserBasic = profile?.loadUserFullInfo() ?: UserBasic()
