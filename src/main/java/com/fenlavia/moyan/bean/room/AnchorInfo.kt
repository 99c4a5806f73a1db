package com.fenlavia.moyan.bean.room

/**
 * 主播信息
 */
data class AnchorInfo(
    var uid: Int,
    var name: String,
    var roseNum: Int,
    var follow: Boolean
)
