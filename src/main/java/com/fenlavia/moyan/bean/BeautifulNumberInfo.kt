package com.fenlavia.moyan.bean

/**
 * 当前的靓号（个人或家族）：商品 code、号码与到期时间（毫秒）；没有靓号时 number 为空。
 */
data class BeautifulNumberInfo(
    var code: String = "",
    var number: String = "",
    var name: String = "",
    var avatar: String = "",
    var expireTime: Long = 0
)
