package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

// Retries only when the connection itself failed.
@Suppress("FunctionName")
suspend fun _canEnterCallRetryPredicate(e: Throwable): Boolean {
    // Any other throwable, such as a read timeout, returns false and is not retried.
    return e is ConnectException
}
