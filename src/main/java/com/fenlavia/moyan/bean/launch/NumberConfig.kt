package com.fenlavia.moyan.bean.launch

import org.litepal.crud.LitePalSupport

/**
 * 数值配置，启动时存入LitePal
 */
data class NumberConfig(
    var heartbeatDuration: Long = 60,
    var searchMin: Int = 2,
    var continueMatch: Int = 0,
    var topPm: Int? = 100,
    var canBeCreatedFamilyNumber: Int = 1,
    var groupTopTime: Long = 30,
    var voice: Int = 0,
    var video: Int = 0,
    var videoVoiceMin: Double = 20.0,
    var pictureMin: Double = 20.0
) : LitePalSupport()
