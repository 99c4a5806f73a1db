package com.fenlavia.moyan.bean.chat.group

/**
 * A page of the group or family rank, in rank order.
 */
data class GroupRankInfo(
    var rankingDetails: MutableList<GroupRankData> = mutableListOf(),
    var refreshTime: String? = null
)
