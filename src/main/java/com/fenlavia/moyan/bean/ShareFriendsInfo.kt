package com.fenlavia.moyan.bean

/**
 * @des 分享好友信息
 */
data class ShareFriendsInfo(
    var avatar: String,
    var name: String,
    var gender: Int
) {

}
