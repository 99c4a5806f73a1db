package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

// Retry condition: only connection failures are retried
suspend fun Throwable.isConnectException(): Boolean {
    // Subclasses of ConnectException also match; any other throwable gives false.
    return this is ConnectException
}
