package com.fenlavia.moyan.bean.launch

/**
 * 开机配置 (api/app/launch/config)
 */
data class LaunchConfig(
    var version: VersionConfig = VersionConfig(),
    var numberConfig: NumberConfig? = null,
    var contactConfig: ContactConfig? = null,
    var launchWarn: LaunchWarn? = null
)
