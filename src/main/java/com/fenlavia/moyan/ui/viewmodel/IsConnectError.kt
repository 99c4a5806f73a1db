/*
 * Matches ConnectException and its subclasses only, so retries skip other failures.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

internal suspend fun isConnectError(it: Throwable): Boolean {
    return it is ConnectException
}
