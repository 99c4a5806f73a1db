/*
 * Suspend predicate that returns true only when the error is a ConnectException or subclass.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

class GetRechargeFailedErrorPredicate : suspend (Throwable) -> Boolean {

    override suspend fun invoke(error: Throwable): Boolean {
        return error is ConnectException
    }
}
