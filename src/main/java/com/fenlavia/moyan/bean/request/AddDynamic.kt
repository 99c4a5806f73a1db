package com.fenlavia.moyan.bean.request

/**
 * 发布动态/爱情故事(api/app/post/add)；未设置的字段不发送
 */
data class AddDynamic(
    var fileIds: MutableList<String>? = null,
    var content: String? = null,
    var bid: String? = null,
    var type: Int = 0,
    var postType: Int = 1,
    var kind: Int? = null,
    var rateId: Int? = null,
    var geoLng: Double? = null,
    var geoLat: Double? = null,
    var geoLocation: String? = null
)
