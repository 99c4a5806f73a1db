/*
 * A Throwable handler with an empty body, so errors given to it are discarded.
 */
package com.fenlavia.moyan.ui.viewmodel

object RoomModelGetRoomInfoIgnoreError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
