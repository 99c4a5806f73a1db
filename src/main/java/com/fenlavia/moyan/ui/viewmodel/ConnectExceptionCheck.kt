package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

// Tells whether a failure came from a refused or failed connection.
class ConnectExceptionCheck : suspend (Throwable) -> Boolean {
    override suspend fun invoke(p1: Throwable): Boolean {
        // Subclasses also match; a ConnectException wrapped as a cause does not.
        return p1 is ConnectException
    }
}
