/*
 * Passes each Throwable unchanged to the wrapped error callback and adds no handling of its own.
 */
package com.fenlavia.moyan.ui.viewmodel

class RoomModelCreateRoomError(private val error: (Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        error(it)
    }
}
