package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

/**
 * 过滤错误
 */
fun loadFamilyApplyCountErrorFilter(error: Throwable) = error is ConnectException
