/*
 * Pairs a V2TIMConversation with a mutable unread count and a V2TIMMessage.
 */
package com.fenlavia.moyan.bean.chat

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage

data class NewConversation(
    val conversation: V2TIMConversation,
    var unRead: Int,
    var timMessage: V2TIMMessage
)
