package com.fenlavia.moyan.ui.viewmodel

/**
 * 封麦失败错误处理
 */
fun muteUserErrorHandler(error: (Throwable) -> Unit): (Throwable) -> Unit = { t: Throwable ->
    error(t)
}
