/*
 * Treats a throwable as a connection failure only when it is a ConnectException.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

suspend fun isConnectFailure(it: Throwable): Boolean {
    return it is ConnectException
}
