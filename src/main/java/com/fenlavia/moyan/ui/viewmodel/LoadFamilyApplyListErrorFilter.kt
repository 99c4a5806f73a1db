package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

/**
 *加载申请列表发生错误的处理过滤
 */
fun loadFamilyApplyListErrorFilter(error: Throwable) = error is ConnectException
