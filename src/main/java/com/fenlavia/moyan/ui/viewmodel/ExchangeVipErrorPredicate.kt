/*
 * Suspend predicate that matches only ConnectException and its subclasses; other errors give
 * false.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

class ExchangeVipErrorPredicate : suspend (Throwable) -> Boolean {

    override suspend fun invoke(error: Throwable): Boolean {
        return error is ConnectException
    }
}
