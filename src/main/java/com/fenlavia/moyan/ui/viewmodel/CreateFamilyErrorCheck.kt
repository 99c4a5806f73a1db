/*
 * Suspend check returning true only for a ConnectException or its subclasses, false for other
 * errors.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

object CreateFamilyErrorCheck: suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean {
        return throwable is ConnectException
    }
}
