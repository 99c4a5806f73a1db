package com.fenlavia.moyan.bean.family

import java.io.Serializable

/**
 * 家园分享参数
 */
data class FamilyShareInfo(
    var id: Int, // 888
    var title: String = "", // 2
    var text: String = "", // 2
    var icon: String = "", // 2
    var url: String = "" // 2
) : Serializable
