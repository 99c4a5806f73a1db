package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

// Only a ConnectException counts as retryable.
private suspend fun familyDetailRetryCheck(e: Throwable): Boolean {
    // Subclasses of ConnectException also match, since this is an is-check.
    return e is ConnectException
}
