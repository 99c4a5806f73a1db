package com.fenlavia.moyan.bean

/**
 * @des 分享
 */
data class ShareInfo(
    var id: Int,
    var type: Int,
    var shareType: Int,
    var socialType: Int,
    var imagePath : String,
    var title: String,
    var url: String,
    var sourceUrl: String,
    var text: String,
    var timeCreated: Int,
    var tag : Int
) {

}
