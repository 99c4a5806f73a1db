package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

//加载动态详情
private suspend fun loadDynamicDetailErrorCheck(it: Throwable): Boolean = it is ConnectException
