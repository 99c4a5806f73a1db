package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

//动态查看
private suspend fun operationDynamicViewErrorCheck(it: Throwable): Boolean = it is ConnectException
