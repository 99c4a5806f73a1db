package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

/** 直播打赏重试过滤，仅连接异常才重试。 */
internal suspend fun sendLiveRewardRetryFilter(e: Throwable) = e is ConnectException
