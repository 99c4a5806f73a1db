/*
 * Adapts an error lambda into a function class that forwards each throwable unchanged.
 */
package com.fenlavia.moyan.ui.viewmodel

class JoinVoiceRoomErrorHandler(private val onError: (t: Throwable) -> Unit): (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        onError(it)
    }
}
