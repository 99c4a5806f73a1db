/*
 * Returns true only for ConnectException, the same test the retrying requests use.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

suspend fun leaveLiveConnectPredicate(t: Throwable): Boolean {
    return t is ConnectException
}
