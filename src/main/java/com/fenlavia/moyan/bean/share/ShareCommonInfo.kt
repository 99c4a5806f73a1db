package com.fenlavia.moyan.bean.share

/**
 * 分享内容：链接 url 的标题、文案、图标；id 与 timestamp 随邀请消息带回后台。
 */
data class ShareCommonInfo(
    var id: Int = 0,
    var title: String = "",
    var text: String = "",
    var icon: String = "",
    var url: String = "",
    var timestamp: Long = 0
)
