/*
 * Returns true only when the throwable is a ConnectException or a subclass of it; any other error
 * gives false.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

suspend inline fun dynamicLatestConnectCheck(throwable: Throwable): Boolean {
    return throwable is ConnectException
}
