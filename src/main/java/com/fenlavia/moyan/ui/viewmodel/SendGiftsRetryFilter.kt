package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

/** 发送礼物重试过滤。 */
internal suspend fun sendGiftsRetryFilter(e: Throwable) = e is ConnectException
