package com.fenlavia.moyan.bean.live

import com.fenlavia.moyan.bean.mine.Status

/**
 * What an anchor application needs (verifications, imageNum photos, videoNum videos) and what is
 * already given; status is true while a new application may be sent.
 */
data class LiveCondition(
    var status: Boolean = true,
    var realNameVerify: Boolean = false,
    var realPersonVerify: Boolean = false,
    var isRealName: Boolean = false,
    var isRealPerson: Boolean = false,
    var imageNum: Int = 0,
    var videoNum: Int = 0,
    var photos: Photos? = null,
    var video: Video? = null,
    var exampleVideos: List<ExampleVideo> = emptyList()
) {
    data class Photos(var urlList: List<Photo> = emptyList())
    data class Photo(var id: String = "", var url: String = "", var status: Status? = null)
    data class Video(var id: String = "", var url: String? = null, var cover: String? = null, var status: Status? = null)
}
