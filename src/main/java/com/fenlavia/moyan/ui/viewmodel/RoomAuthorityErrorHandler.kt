/*
 * Wraps an error callback and hands each Throwable to it unchanged.
 */
package com.fenlavia.moyan.ui.viewmodel

internal class RoomAuthorityErrorHandler(
    private val error: (Throwable) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        error(it)
    }
}
