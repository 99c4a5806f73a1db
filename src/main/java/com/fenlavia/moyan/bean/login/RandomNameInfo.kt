package com.fenlavia.moyan.bean.login

/**
 * 随机昵称
 */
data class RandomNameInfo(
    var name: String = ""
)
