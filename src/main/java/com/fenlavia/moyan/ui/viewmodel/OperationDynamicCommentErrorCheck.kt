package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

//评论
private suspend fun operationDynamicCommentErrorCheck(it: Throwable): Boolean = it is ConnectException
