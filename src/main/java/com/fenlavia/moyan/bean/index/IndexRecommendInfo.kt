package com.fenlavia.moyan.bean.index

import com.fenlavia.moyan.bean.UserBasic

/** A user card of the home lists (推荐/附近/同城) and of the search results (index/searchIndex). */
data class IndexRecommendInfo(
    var userBasic: UserBasic = UserBasic(),
    var ext: Ext = Ext()
) {
    /** online is the status text ("在线" shows the dot); partyId / roomId > 0 when the user is in a party / live room. */
    data class Ext(
        var accost: Boolean = false,
        var distance: String = "",
        var height: String = "",
        var job: String = "",
        var monologue: String = "",
        var online: String = "",
        var partyId: Int = 0,
        var roomId: Int = 0,
        var posts: List<PostsInfo> = emptyList()
    )
}
