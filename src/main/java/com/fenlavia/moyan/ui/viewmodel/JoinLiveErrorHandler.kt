/*
 * Wraps an error function and forwards each Throwable to it unchanged.
 */
package com.fenlavia.moyan.ui.viewmodel

class JoinLiveErrorHandler(private val error: (Throwable) -> Unit) :
    (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        error(it)
    }
}
