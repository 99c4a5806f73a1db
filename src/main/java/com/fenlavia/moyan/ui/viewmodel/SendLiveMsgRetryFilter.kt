package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

/** 发送直播消息重试过滤，仅连接异常才重试。 */
internal suspend fun sendLiveMsgRetryFilter(e: Throwable) = e is ConnectException
