package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

//加载点赞动态列表
private suspend fun loadDynamicLikesErrorCheck(it: Throwable): Boolean = it is ConnectException
