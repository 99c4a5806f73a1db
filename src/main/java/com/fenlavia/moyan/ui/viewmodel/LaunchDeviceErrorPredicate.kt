/*
 * Suspend predicate that is true only for ConnectException and its subclasses.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

class LaunchDeviceErrorPredicate : suspend (Throwable) -> Boolean {

    override suspend fun invoke(error: Throwable): Boolean {
        return error is ConnectException
    }
}
