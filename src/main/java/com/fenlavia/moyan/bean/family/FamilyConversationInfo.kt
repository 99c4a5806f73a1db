package com.fenlavia.moyan.bean.family

import com.tencent.imsdk.v2.V2TIMConversation

/**
 * 我的家族列表一行：家族与它的群会话。
 */
data class FamilyConversationInfo(
    var familyInfo: FamilyInfo? = null,
    var conversation: V2TIMConversation? = null
)
