package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

/**
 * 查询余额是否是链接相关的错误
 */
val queryBalanceConnectCheck: suspend (Throwable) -> Boolean = { t: Throwable ->
    t is ConnectException
}
