/*
 * Retry test that allows another attempt only when the failure is a ConnectException.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

internal class OpenLiveRetryPredicate : suspend (Throwable) -> Boolean {
    override suspend fun invoke(e: Throwable): Boolean {
        return e is ConnectException
    }

}
