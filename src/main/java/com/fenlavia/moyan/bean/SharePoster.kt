package com.fenlavia.moyan.bean

/**
 * @des 分享海报
 */
data class SharePoster(
    var id:Int,
    var imgUrl:String,
    var imagePath: String,
) {

}
