package com.fenlavia.moyan.bean.launch

import org.litepal.crud.LitePalSupport

/**
 * 客服联系方式，启动时存入LitePal
 */
data class ContactConfig(
    var qq: String = "",
    var weixin: String = "",
    var customWeixin: String = ""
) : LitePalSupport()
