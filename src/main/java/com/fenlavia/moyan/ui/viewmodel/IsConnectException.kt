package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

/** 判断异常是否为 ConnectException。 */
internal suspend fun isConnectException(e: Throwable): Boolean = e is ConnectException
