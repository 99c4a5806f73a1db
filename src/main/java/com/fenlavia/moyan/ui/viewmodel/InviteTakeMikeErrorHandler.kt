/*
 * Wraps an error lambda as a function object that passes each throwable through unchanged.
 */
package com.fenlavia.moyan.ui.viewmodel

class InviteTakeMikeErrorHandler(private val error: (t: Throwable) -> Unit): (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        error(it)
    }
}
