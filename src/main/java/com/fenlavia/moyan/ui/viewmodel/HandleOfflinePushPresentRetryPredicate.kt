package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

// Retries only when the connection itself failed.
@Suppress("FunctionName")
suspend fun _handleOfflinePushPresentRetryPredicate(e: Throwable): Boolean {
    // Other throwables, such as read timeouts, fail without a retry.
    return e is ConnectException
}
