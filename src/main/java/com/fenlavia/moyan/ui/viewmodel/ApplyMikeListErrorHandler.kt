/*
 * Throwable handler object that discards every error it receives, doing nothing.
 */
package com.fenlavia.moyan.ui.viewmodel

object ApplyMikeListErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are ignored.
    }
}
