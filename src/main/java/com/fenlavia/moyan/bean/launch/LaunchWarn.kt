package com.fenlavia.moyan.bean.launch

import org.litepal.crud.LitePalSupport

/**
 * 聊天页提示语，time 0 不显示，-1 一直显示，其他为显示秒数；启动时存入LitePal
 */
data class LaunchWarn(
    var content: String = "",
    var time: Long = 0
) : LitePalSupport()
