/*
 * Wraps an error callback in a function object that passes each Throwable on unchanged.
 */
package com.fenlavia.moyan.ui.viewmodel

class IntoRoomErrorHandler(private val error: (Throwable) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        error(it)
    }
}
