/*
 * Hands each Throwable straight to the supplied error callback without changing or filtering it.
 */
package com.fenlavia.moyan.ui.viewmodel

class RoomModelGetRoomInfoErrorHandler(private val error: (Throwable) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        error(it)
    }
}
