/*
 * Forwards every Throwable it receives, unchanged, to the callback given at construction.
 */
package com.fenlavia.moyan.ui.viewmodel

class AgreeInviteErrorHandler(private val error: (Throwable) -> Unit) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        error.invoke(it)
    }

}
