/*
 * Function object that passes each Throwable, unchanged, to the error callback it wraps.
 */
package com.fenlavia.moyan.ui.viewmodel

private class LiveRoomAuthorityErrorHandler(
    private val error: (Throwable) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        error(throwable)
    }
}
