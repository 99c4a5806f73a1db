package com.fenlavia.moyan.bean.dynamic

import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.mine.Status
import java.io.Serializable

/**
 * 动态，也用作动态的评论和点赞(postCommentId、targetUid/targetName 为回复对象)；timeCreated 为秒，type 2 视频
 */
data class Dynamic(
    var postId: Int = 0,
    var postCommentId: Int = 0,
    var type: Int = 1,
    var userBasic: UserBasic = UserBasic(),
    var content: String = "",
    var cover: String = "",
    var fileUrls: List<String> = listOf(),
    var geoLocation: String = "",
    var status: Status = Status(),
    var timeCreated: Long = 0,
    var totalComments: Int = 0,
    var totalLikes: Int = 0,
    var totalViews: Int = 0,
    var selfLiked: Boolean = false,
    var selfFollowed: Boolean = false,
    var accost: Boolean = false,
    var targetUid: Int = 0,
    var targetName: String = "",
    var promoteActiveAck: PromoteBannerInfo? = null
) : Serializable
