package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

/**
 * 仅在连接异常时重试
 */
fun kickOutFamilyErrorFilter(error: Throwable) = error is ConnectException
