/*
 * Suspend predicate returning true only when the throwable is a ConnectException or a subclass of
 * it.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

object AddFamilyApplyErrorCheck: suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean {
        return throwable is ConnectException
    }
}
