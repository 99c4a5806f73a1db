/*
 * Suspend predicate that is true only when the Throwable is a ConnectException or subclass.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

class ExchangeMoneyErrorPredicate : suspend (Throwable) -> Boolean {

    override suspend fun invoke(error: Throwable): Boolean {
        return error is ConnectException
    }
}
