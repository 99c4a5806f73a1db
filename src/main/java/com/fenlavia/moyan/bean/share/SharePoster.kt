package com.fenlavia.moyan.bean.share

/**
 * @des 分享海报
 */
data class SharePoster(
    var id:Int = 0,
    var imgUrl:String = "",
    var imagePath: String = "",
) {

}
