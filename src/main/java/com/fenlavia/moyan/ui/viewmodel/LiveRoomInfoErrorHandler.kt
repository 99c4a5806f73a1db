/*
 * Forwards each Throwable it receives directly to the wrapped error function.
 */
package com.fenlavia.moyan.ui.viewmodel

class LiveRoomInfoErrorHandler(private val error: (Throwable) -> Unit) :
    (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        error(it)
    }
}
