package com.fenlavia.moyan.bean.launch

/**
 * 开机启动信息 (api/app/launch/v1)
 */
data class LaunchInfo(
    var serverTime: Long = 0
)
