package com.fenlavia.moyan.bean.family

/**
 * 一项家族管理权限：functionId 决定点击后的操作，functionText 为显示文字。
 */
data class FamilyAuthorityInfo(
    var id: Int = 0,
    var functionId: Int = 0,
    var functionText: String = "",
    var icon: String = ""
)
