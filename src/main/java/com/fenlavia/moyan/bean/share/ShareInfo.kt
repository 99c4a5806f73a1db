package com.fenlavia.moyan.bean.share

/** A share link / poster from the backend. */
data class ShareInfo(
    var id: Int = 0,
    var type: Int = 0,
    var shareType: Int = 0,
    var socialType: Int = 0,
    var imagePath: String = "",
    var title: String = "",
    var url: String = "",
    var sourceUrl: String = "",
    var text: String = "",
    var timeCreated: Int = 0,
    var tag: Int = 0
)
