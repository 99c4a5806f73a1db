/*
 * Suspend check that yields true for a ConnectException or its subclasses and false for any other
 * throwable.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

object BatchKickOutFamilyErrorCheck: suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean {
        return throwable is ConnectException
    }
}
