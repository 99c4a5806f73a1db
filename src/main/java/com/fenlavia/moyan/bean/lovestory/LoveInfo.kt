package com.fenlavia.moyan.bean.lovestory

import com.fenlavia.moyan.bean.UserBasic

/**
 * 爱情故事：rateName 为所处的恋爱阶段，type 2 视频，timeCreated 为秒
 */
data class LoveInfo(
    var postId: Int = 0,
    var type: Int = 1,
    var userBasic: UserBasic = UserBasic(),
    var content: String = "",
    var fileUrls: List<String> = listOf(),
    var rateName: String = "",
    var totalComments: Int = 0,
    var timeCreated: Long = 0
)
