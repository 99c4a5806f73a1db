/*
 * Retry test that allows another attempt only for ConnectException and returns false for every
 * other error.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

private class PostAnchorLeaveRetryPredicate : suspend (Throwable) -> Boolean {
    override suspend fun invoke(e: Throwable): Boolean = e is ConnectException
}
