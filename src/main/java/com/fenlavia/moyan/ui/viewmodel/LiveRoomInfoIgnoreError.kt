/*
 * Error handler that does nothing with any Throwable it is given.
 */
package com.fenlavia.moyan.ui.viewmodel

private object LiveRoomInfoIgnoreError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
