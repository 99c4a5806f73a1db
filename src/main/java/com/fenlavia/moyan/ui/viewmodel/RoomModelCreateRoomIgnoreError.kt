/*
 * A Throwable handler with an empty body, so any failure passed to it is dropped silently.
 */
package com.fenlavia.moyan.ui.viewmodel

object RoomModelCreateRoomIgnoreError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
