/*
 * Turns a plain callback into a Throwable handler that ignores the throwable and just runs
 * onError.
 */
package com.fenlavia.moyan.ui.viewmodel

internal class QuitRoomErrorHandler(private val onError: () -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        onError()
    }
}
