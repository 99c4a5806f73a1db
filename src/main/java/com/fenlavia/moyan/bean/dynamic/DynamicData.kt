package com.fenlavia.moyan.bean.dynamic

/**
 * 评论/点赞的结果：更新后的动态，及新增的评论或点赞
 */
data class DynamicData(
    var postBriefItor: Dynamic = Dynamic(),
    var postCommentItor: Dynamic = Dynamic(),
    var postLikeItor: Dynamic = Dynamic()
)
