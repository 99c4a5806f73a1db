/*
 * Treats only a ConnectException as retryable, and any other throwable yields false.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

private suspend fun joinConfigRetryCheck(e: Throwable): Boolean {
    return e is ConnectException
}
