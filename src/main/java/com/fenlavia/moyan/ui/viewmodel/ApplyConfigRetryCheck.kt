/*
 * Classifies a failure as retryable only when it is a ConnectException.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

private suspend fun applyConfigRetryCheck(e: Throwable): Boolean {
    return e is ConnectException
}
