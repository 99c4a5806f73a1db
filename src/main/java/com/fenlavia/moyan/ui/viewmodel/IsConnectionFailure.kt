/*
 * Treats a failure as retryable only when it is a ConnectException or a subclass; requestUserCard
 * uses it as its retry condition.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

suspend fun isConnectionFailure(throwable: Throwable): Boolean {
    return throwable is ConnectException
}
