/*
 * Returns true when the throwable is a ConnectException or any subclass of it.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

internal suspend fun applyConfigConnectError(throwable: Throwable): Boolean {
    return throwable is ConnectException
}
