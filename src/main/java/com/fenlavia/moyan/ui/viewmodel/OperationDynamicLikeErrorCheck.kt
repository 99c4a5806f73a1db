package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

//点赞
private suspend fun operationDynamicLikeErrorCheck(it: Throwable): Boolean = it is ConnectException
