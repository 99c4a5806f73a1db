/*
 * Retry test that accepts only a failed connection.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

/**
 * 连接失败时重试
 */
fun GroupChatViewModel.`groupChatViewModelSetMessageTopRetry`(e: Throwable) : Boolean {
    // Other errors, such as UnknownHostException, return false.
    return e is ConnectException
}
