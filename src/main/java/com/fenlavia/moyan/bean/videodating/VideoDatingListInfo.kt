package com.fenlavia.moyan.bean.videodating

/** A hostess of the video dating list: status 1 online, 0 offline, else on a date; price in coins a minute. */
data class VideoDatingListInfo(
    var userId: Int = 0,
    var nickname: String = "",
    var avatar: String = "",
    var gender: Int = 0,
    var age: Int = 0,
    var city: String = "",
    var authentication: Boolean = false,
    var vipIcon: String? = null,
    var status: Int = 0,
    var cover: String = "",
    var video: String? = null,
    var monologue: String = "",
    var price: Int = 0,
    var follow: Boolean = false
)
