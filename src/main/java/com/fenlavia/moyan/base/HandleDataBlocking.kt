/*
 * Runs block with a loading dialog that shows first and closes on both success and failure, when
 * showLoading is set; any exception is caught and passed to onError.
 */
package com.fenlavia.moyan.base

import kotlinx.coroutines.coroutineScope

suspend inline fun BaseViewModel.handleDataBlocking(
    showLoading: Boolean = true,
    noinline onError: (e: Throwable) -> Unit = HandleDataBlockingIgnoreError,
    crossinline block: suspend () -> Unit
) {
    runCatching {
        // coroutineScope waits for child coroutines that block launches and rethrows their
        // failures into runCatching.
        coroutineScope {
            if (showLoading) {
                defUI.showDialog.call()
            }
            block()
        }
    }.onSuccess {
        if (showLoading) {
            defUI.dismissDialog.call()
        }
    }.onFailure {
        if (showLoading) {
            defUI.dismissDialog.call()
        }
        onError(it)
    }
}
