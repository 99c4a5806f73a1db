package com.fenlavia.moyan.bean.chat.group

/**
 * One rank entry: contribution (wealth), glamour (charm) or intimacy with friend* for the love
 * rank; userId -1 marks an empty slot.
 */
data class GroupRankData(
    var userId: Int = 0,
    var nickName: String? = null,
    var avatar: String? = null,
    var gender: Int = 0,
    var age: Int = 0,
    var vipIcon: String? = null,
    var contribution: Long = 0,
    var glamour: Long = 0,
    var intimacy: Long = 0,
    var friendId: Int = 0,
    var friendName: String? = null,
    var friendAvatar: String? = null
)
