package com.fenlavia.moyan.bean.dynamic

import com.fenlavia.moyan.bean.UserBasic

/**
 * 动态消息：谁评论或点赞了我的哪条动态(postFileUrl 为动态的首个文件)
 */
data class DynamicNotice(
    var postId: Int = 0,
    var userBasic: UserBasic = UserBasic(),
    var content: String = "",
    var targetUid: Int = 0,
    var targetName: String = "",
    var postFileUrl: String = "",
    var timeCreated: Long = 0
)
