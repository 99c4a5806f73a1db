/*
 * Suspend predicate that returns true only for a ConnectException, including its subclasses.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

class ExchangeAmountErrorPredicate : suspend (Throwable) -> Boolean {

    override suspend fun invoke(error: Throwable): Boolean {
        return error is ConnectException
    }
}
