/*
 * Adapts a no-argument callback to a Throwable handler and ignores the Throwable it receives.
 */
package com.fenlavia.moyan.ui.viewmodel

class RoomModelGetCloseLiveInfoError(private val error: () -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        error()
    }
}
