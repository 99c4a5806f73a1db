package com.fenlavia.moyan.bean

import java.io.Serializable

/**
 * A promotion (banner, float box or dialog) from api/app/promote/obtainFloatBox: its type
 * (10 opens skipLinks in a web popup) and, for dialogs, how long (s) to wait before showing it.
 */
data class PromoteBannerInfo(
    var userPromoteActiveTypeId: Int = 0,
    var skipLinks: String = "",
    var stopPageShowTime: Long = 0,
    var img: String = "",
    var title: String = "",
    var content: String = "",
    var coverImg: String = ""
) : Serializable
