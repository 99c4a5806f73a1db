/*
 * Suspend predicate that returns true only when the error is a ConnectException.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

object AudienceApplyConnectPredicate : suspend (Throwable) -> Boolean {
    override suspend fun invoke(e: Throwable): Boolean {
        return e is ConnectException
    }
}
