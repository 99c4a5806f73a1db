package com.fenlavia.moyan.bean.chat

import com.fenlavia.moyan.bean.chat.group.GroupMemberInfo

/**
 * A group red envelope to be given: to one member (exclusive) or shared by number.
 */
data class RedEnvelopeGiveData(
    var amount: String = "",
    var number: String = "",
    var greeting: String = "",
    var groupMemberInfo: GroupMemberInfo? = null
)
