package com.fenlavia.moyan.ui.viewmodel

/**
 * Wraps onError in a new lambda that forwards each throwable unchanged.
 */
internal fun applyStatusBatchError(onError: (Throwable) -> Unit): (Throwable) -> Unit {
    return { onError(it) }
}
