/*
 * Wraps an error callback in a callable class that forwards each throwable to it unchanged.
 */
package com.fenlavia.moyan.ui.viewmodel

class UserCardErrorHandler(
    private val error: (Throwable) -> Unit,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        error(throwable)
    }
}
