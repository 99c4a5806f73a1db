package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

// Retries only when the connection itself failed.
@Suppress("FunctionName")
suspend fun _confirmMatchRetryPredicate(e: Throwable): Boolean {
    // Other throwables, such as read timeouts, are not retried.
    return e is ConnectException
}
