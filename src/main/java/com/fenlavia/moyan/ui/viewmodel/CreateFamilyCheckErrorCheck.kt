/*
 * Suspend predicate that is true only for a ConnectException or a subclass of it.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

object CreateFamilyCheckErrorCheck: suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean {
        return throwable is ConnectException
    }
}
