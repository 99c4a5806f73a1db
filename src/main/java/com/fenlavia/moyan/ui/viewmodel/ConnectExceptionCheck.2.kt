package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

/**
 * 自定义连接错误扫描器
 */
private suspend fun isConnectException(e: Throwable) =
    e is ConnectException
