package com.fenlavia.moyan.bean.chat.group

/**
 * A square (广场) group of the square list; groupId is its IM group id.
 */
data class GroupData(
    var groupId: String = "",
    var groupName: String = "",
    var faceUrl: String = "",
    var memberNum: Int = 0,
    var memberFaces: List<String> = emptyList(),
    var displayNotice: String = ""
)
