/*
 * Returns true only for a ConnectException or one of its subclasses, and false for every other
 * Throwable.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

private class LiveRoomInfoRetryPredicate : (Throwable) -> Boolean {
    override fun invoke(throwable: Throwable): Boolean {
        return throwable is ConnectException
    }
}
