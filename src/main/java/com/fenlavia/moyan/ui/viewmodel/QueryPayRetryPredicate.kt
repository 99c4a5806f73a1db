/*
 * Retry test for recharge status queries: retries only on ConnectException.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

suspend fun queryPayRetryPredicate(e: Throwable): Boolean {
    return e is ConnectException
}
