package com.fenlavia.moyan.bean.login

/**
 * OSS 临时凭证
 */
data class Credentials(
    var accessKeyId: String = "",
    var accessKeySecret: String = "",
    var securityToken: String = ""
)
