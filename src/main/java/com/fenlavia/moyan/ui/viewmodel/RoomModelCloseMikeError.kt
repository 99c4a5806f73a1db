/*
 * Wraps a no-argument callback as a Throwable handler and discards the Throwable it receives.
 */
package com.fenlavia.moyan.ui.viewmodel

class RoomModelCloseMikeError(private val error: () -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        error()
    }
}
