package com.fenlavia.moyan.kt

/**
 * 渠道号
 */
val channelId: String
    get() = getChannelId()
