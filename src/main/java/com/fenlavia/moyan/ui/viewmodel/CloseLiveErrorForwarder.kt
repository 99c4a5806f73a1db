/*
 * Adapts a supplied error lambda into a function object that passes each throwable to it
 * unchanged.
 */
package com.fenlavia.moyan.ui.viewmodel

class CloseLiveErrorForwarder(
    private val error: (Throwable) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        error(throwable)
    }
}
