package com.fenlavia.moyan.bean.videodating

/** A dating call the system offers after stayTime seconds on the list: the hostess and her video. */
data class SystemDatingData(
    var isSystemRecommend: Boolean = false,
    var stayTime: Long = 0,
    var targetId: Int = 0,
    var videoUrl: String = ""
)
